/*
 * Builds an AlertDialog around a custom layout, then takes over its OK button once the dialog is
 * shown, so that validation decides whether it closes. Both OK and the keyboard's done action go
 * through submit. submit trims the input and checks it with isValidCvv. On failure it shows an
 * error on the input layout; on success it dismisses and posts the code on the shared event bus.
 * Cancel and back close the dialog without posting anything.
 */
package com.sylatix.labs.qkr.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.event.OnCvvInsertedEvent;
import com.sylatix.labs.qkr.util.BusProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asks for the card's security code (3 or 4 digits) when the bank wants it for a payment or a
 * card verification, and hands it to the waiting presenter as an OnCvvInsertedEvent. The code is
 * not kept anywhere.
 */
public final class CVVDialogFragment extends DialogFragment {
    EditText inputCvv;
    TextInputLayout inputLayoutCvv;
    private Unbinder unbinder;

    public static CVVDialogFragment newInstance() {
        return new CVVDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, because the AlertDialog hosts the view through setView.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_cvv, null, false);
        unbinder = ButterKnife.bind(this, view);
        final AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.cvv_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Only outside taps are blocked: the dialog stays cancelable, so back and the cancel
        // button still close it with no event.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // The OK button validates first, so a wrong code keeps the dialog open.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Returns true when it handled the action, so the action is consumed. IME_NULL is what a
     * hardware Enter key sends. Any other action returns false and keeps its default handling.
     */
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            submit();
            return true;
        }
        return false;
    }

    private void submit() {
        // Surrounding spaces are dropped before the check: " 123 " is checked and sent as "123".
        String cvv = inputCvv.getText().toString().trim();
        if (!isValidCvv(cvv)) {
            inputLayoutCvv.setError(getString(R.string.cvv_invalid));
            return;
        }
        inputLayoutCvv.setError(null);
        // The dialog closes before the event is posted, and the code exists only inside that
        // event.
        dismiss();
        BusProvider.INSTANCE.getEventBus().post(new OnCvvInsertedEvent(cvv));
    }

    /** A security code is 3 or 4 digits. */
    static boolean isValidCvv(String cvv) {
        // A null input is rejected, and matches must cover the whole string: "123" and "1234"
        // pass, while "12", "12345" and "12a" fail.
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    @Override
    public void onDestroyView() {
        // The null guard and reset make a repeated onDestroyView do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
