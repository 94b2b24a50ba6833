package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.oat.OATMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 15-21: a merchant's landing page, info, consents, loyalty, collection slot, menu and product. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobTest {

    @Test
    public void landingStartsATableOnTheChosenCardAndOpensItsMenu() throws Exception {
        Shopper.signedIn();
        Shopper.withCard("Work card");
        Shopper.opened("Harbour");
        MerchantLandingActivity activity = Robolectric.buildActivity(MerchantLandingActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantLandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        for (int id : new int[] {R.id.btnStartTable, R.id.btnStartTab, R.id.btnJoin, R.id.btnCollection}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("Work card", ((TextView) activity.findViewById(R.id.tvCardName)).getText().toString());
        Bus bus = new Bus();
        activity.findViewById(R.id.btnStartTable).performClick();
        String cartId = bus.await(GetTableCartResponse.class).getCart().getCartId();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OATMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains(cartId));
    }
}
