/*
 * Shows EnterAmountDialog over a host activity that implements its Callback and records what it
 * hears. show attaches the dialog, runs the pending fragment transaction and idles the main
 * looper, so the AlertDialog and its views exist before any button is clicked. The positive button
 * reports the option set id, option id and amount; the negative button reports a cancel and no
 * amount.
 */
package com.sylatix.labs.qkr.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The amount a user types for an option priced by the user, as the host hears it. */
@RunWith(RobolectricTestRunner.class)
public class EnterAmountDialogTest {

    /**
     * Each onEnterAmount call is kept as "set/option=amount", so a whole answer can be checked in
     * one assertion; cancels counts onCancel calls.
     */
    public static class Host extends FragmentActivity implements EnterAmountDialog.Callback {
        final List<String> answers = new ArrayList<>();
        int cancels;

        @Override
        public void onCancel() {
            cancels++;
        }

        @Override
        public void onEnterAmount(String optionSetId, String optionSetOptId, String amount) {
            answers.add(optionSetId + "/" + optionSetOptId + "=" + amount);
        }
    }

    private AlertDialog show(Host host, EnterAmountDialog dialog) {
        dialog.show(host.getSupportFragmentManager(), "amount");
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // getDialog is non-null only once the fragment has made its dialog, which is why the
        // transaction and the looper run first.
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void emptyFieldIsAnAmountOfZero() {
        Host host = Robolectric.setupActivity(Host.class);
        // A null starting amount leaves the field empty, and confirming an empty field reports
        // "0"; the currency code is shown as given.
        EnterAmountDialog dialog = EnterAmountDialog.Companion.newInstance("set1", "opt1", "EUR", (String) null);
        AlertDialog alert = show(host, dialog);
        assertEquals("EUR", dialog.getTvCurrency().getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("set1/opt1=0", host.answers.get(0));
    }

    @Test
    public void typedAmountGoesToTheHostWithItsOption() {
        Host host = Robolectric.setupActivity(Host.class);
        EnterAmountDialog dialog = EnterAmountDialog.Companion.newInstance("set2", "opt9", "GBP", "3.00");
        AlertDialog alert = show(host, dialog);
        assertEquals("3.00", dialog.getEtAmount().getText().toString());
        // Typed text replaces the starting "3.00", and the answer carries the field's text as is,
        // "12.50", without reformatting.
        dialog.getEtAmount().setText("12.50");
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("set2/opt9=12.50", host.answers.get(0));
        assertTrue(host.cancels == 0);
    }

    @Test
    public void cancelReportsNoAmount() {
        Host host = Robolectric.setupActivity(Host.class);
        AlertDialog alert = show(host, EnterAmountDialog.Companion.newInstance("set3", "opt3", "USD", "5"));
        // Cancel reaches onCancel exactly once and never onEnterAmount.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.cancels);
        assertTrue(host.answers.isEmpty());
    }
}
