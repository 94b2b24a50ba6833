/*
 * Drives real screens under Robolectric for a signed-in account. A merchant outlet is opened the
 * same way the navigator opens it, then each test builds the screen, idles the main looper so
 * posted work runs, and clicks through it. Server replies are read back with Bus.await, keyed by
 * response type. Job 30 picks a seat from a plan and expects the order-ahead menu to open next.
 * Job 27 fills in a school profile, checks that its numeric custom field is mandatory, and expects
 * the server to accept the profile.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sylatix.labs.qkr.jobs.Screens.next;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse;
import com.sylatix.labs.qkr.screen.merchant.oa.menu.OAMenuActivity;
import com.sylatix.labs.qkr.screen.merchant.school.addprofile.SchoolAddProfileActivity;
import com.sylatix.labs.qkr.screen.merchant.seat.MerchantSeatActivity;
import com.sylatix.labs.qkr.service.QkRLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 22-31: pay at table and bar tab, school, seats and indoor maps. */
@RunWith(RobolectricTestRunner.class)
public class TableSchoolSeatJobTest {

    /** A new account, signed in the way sign-up does it (register, then log in). */
    private static QkRLib signedIn() {
        Shopper.signedIn();
        return QkrApplication.apiLib;
    }

    /** Opens the merchant of this outlet with its full outlet info, as the merchant navigator does. */
    private static QkRLib opened(String merchantId, String outletId) throws Exception {
        QkRLib lib = signedIn();
        // The Bus is made before the first request, so a reply that comes back quickly is still
        // caught.
        Bus bus = new Bus();
        lib.requestInfoForMerchantLocation(outletId);
        // The outlet request answers with its merchant. That merchant must be set as the opened
        // merchant before the full outlet info is fetched, because the outlet info is then stored
        // on it.
        lib.setOpenedMerchant(bus.await(GetMerchantInfoResponse.class).getMerchant());
        lib.getFullOutletInfo(merchantId, outletId);
        GetFullOutletInfoResponse info = bus.await(GetFullOutletInfoResponse.class);
        lib.getOpenedMerchant().setOutletInfo(info.getOutletInfo());
        // Seat selection is only set up when the outlet has a seating plan. The plan, its
        // references and the user's saved seat are passed together.
        if (info.getSeatingPlanJson() != null) {
            lib.getOpenedMerchant().setUpSeatSelection(info.getSeatingPlanJson(), info.getSeatingPlanReferences(),
                    info.getUserOutletSeat());
        }
        return lib;
    }

    @Test
    public void job30_aSeatChosenFromThePlanIsSavedAndTheMenuOpens() throws Exception {
        // Outlet L300's plan gives the four level rows used below, with a second stand whose first
        // block is Block S1.
        opened("M300", "L300");
        // A plain activity supplies the context that getCallingIntent builds its intent from.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantSeatActivity activity = Robolectric.buildActivity(MerchantSeatActivity.class,
                MerchantSeatActivity.Companion.getCallingIntent(start)).setup().get();
        // Lets the screen's posted layout work run, so the level spinners exist before they are
        // read.
        ShadowLooper.idleMainLooper();

        LinearLayout sections = activity.findViewById(R.id.seatSections);
        assertEquals(4, sections.getChildCount());
        Spinner stand = sections.getChildAt(0).findViewById(R.id.seatSectionValues);
        // Choosing the second stand refills the next spinner only after the looper runs, so the
        // looper is idled before the block is read.
        stand.setSelection(1);
        ShadowLooper.idleMainLooper();
        Spinner block = sections.getChildAt(1).findViewById(R.id.seatSectionValues);
        assertEquals("Block S1", block.getSelectedItem());

        // Confirm opens a dialog. Its positive button accepts the seat.
        activity.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The intent this screen led to after confirming must open the order-ahead menu.
        Intent menu = next(activity);
        assertNotNull(menu);
        assertEquals(OAMenuActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void job27_aStudentProfileWithItsCustomFieldsIsAddedForTheSchool() throws Exception {
        // Outlet L400's school profile form has three custom fields, which are loaded
        // asynchronously.
        QkRLib lib = opened("M400", "L400");
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        SchoolAddProfileActivity activity = Robolectric.buildActivity(SchoolAddProfileActivity.class,
                SchoolAddProfileActivity.Companion.getCallingIntent(start)).setup().get();
        // Made before the submitting click at the end, so the add-beneficiary reply is not missed.
        Bus bus = new Bus();
        ViewGroup fields = activity.findViewById(R.id.layCustomFields);
        // Idles and sleeps in turns, for at most 200 rounds, until the first custom field appears.
        // The field count is then checked exactly.
        for (int i = 0; i < 200 && fields.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Shopper.sleep();
        }
        assertEquals(3, fields.getChildCount());
        // A new profile has no Delete button.
        assertNull(Screens.withText(activity.getWindow().getDecorView(), "Delete"));
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Mia");
        ((EditText) activity.findViewById(R.id.etLastName)).setText("Able");
        // The first click is made with the numeric field empty. It must not submit, and the field
        // shows the mandatory-field error instead.
        activity.findViewById(R.id.btnAddProfile).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < fields.getChildCount(); i++) {
            EditText text = fields.getChildAt(i).findViewById(R.id.input_custom);
            // Only the numeric custom field is checked. The other custom fields are left as they
            // are.
            if (text != null && text.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                TextInputLayout year = fields.getChildAt(i).findViewById(R.id.input_custom_label);
                assertEquals(activity.getString(R.string.validation_mandatory), String.valueOf(year.getError()));
                // Typing a value clears the error straight away, without another click.
                text.setText("2");
                assertNull(year.getError());
            }
        }

        activity.findViewById(R.id.btnAddProfile).performClick();
        // The second click submits the form. A reply without an error means the server took the
        // profile.
        assertNull(bus.await(AddBeneficiaryResponse.class).getError());
        ShadowLooper.idleMainLooper();

        // On success the screen finishes, and the new profile is the opened merchant's first
        // beneficiary.
        assertTrue(activity.isFinishing());
        assertEquals("Mia", lib.getOpenedMerchant().getBeneficiaries().get(0).getFirstName());
    }
}
