/*
 * Parses fixed service XML into response objects with Simple XML's Persister and checks what
 * UIMapperMyCredit builds from them. Robolectric supplies a real application Context, so string
 * resources resolve the same way for the mapper and for the expected texts. The shared summary
 * holds two GBP totals, one per status, and four credits: two unused GBP credits, one used GBP
 * credit and one unused EUR credit. This mix lets each test see which credits are grouped,
 * filtered or labelled. The cart test builds its own response with a single APPLY_ONE group.
 */
package com.sylatix.labs.qkr.screen.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import java.util.List;

/** Credit statuses as the wallet and the apply-credits screen show them. */
@RunWith(RobolectricTestRunner.class)
public class UIMapperMyCreditTest {
    /**
     * Shared by every test; the read calls pass false for strict, so elements or attributes the
     * response classes do not map are skipped instead of failing the parse.
     */
    private final Persister persister = new Persister();
    /**
     * The same Context goes to the mapper and to the assertions' getString calls, so expected
     * descriptions come from the app's own resources rather than from literal text.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The UNUSED GBP total of 750 minor units is credit a (500) plus credit b (250). The EUR
     * credit d has no total of its own, c is the only USED credit and no credit has any other
     * status.
     */
    private static final String SUMMARY = "<MasterCardServicesResponse ReturnCode=\"Success\"><CreditSummary><CreditTotals>"
            + "<CreditTotal Status=\"UNUSED\" Currency=\"GBP\" AmountMinorUnits=\"750\"/>"
            + "<CreditTotal Status=\"USED\" Currency=\"GBP\" AmountMinorUnits=\"500\"/></CreditTotals><Credits>"
            + "<Credit CreditId=\"a\" Name=\"Welcome\" Status=\"UNUSED\" Currency=\"GBP\" AmountMinorUnits=\"500\" DaysUntilExpiry=\"0\"/>"
            + "<Credit CreditId=\"b\" Name=\"Friend\" Status=\"UNUSED\" Currency=\"GBP\" AmountMinorUnits=\"250\" DaysUntilExpiry=\"12\"/>"
            + "<Credit CreditId=\"c\" Name=\"Old\" Status=\"USED\" Currency=\"GBP\" AmountMinorUnits=\"500\" UsedTimestamp=\"1600000000000\"/>"
            + "<Credit CreditId=\"d\" Name=\"Other\" Status=\"UNUSED\" Currency=\"EUR\" AmountMinorUnits=\"100\" DaysUntilExpiry=\"3\"/>"
            + "</Credits></CreditSummary></MasterCardServicesResponse>";

    @Test
    public void unusedCreditsGoUnderTheTotalOfTheirCurrencyOnly() throws Exception {
        GetCreditSummaryForUserResponse r = persister.read(GetCreditSummaryForUserResponse.class, SUMMARY, false);

        List<MyCreditModel> totals = UIMapperMyCredit.INSTANCE.transform(context, r);

        // One model is expected although the response carries two CreditTotal entries.
        assertEquals(1, totals.size());
        List<MyCreditOfferModel> offers = totals.get(0).getOffers();
        // Two offers, not three or four: the used credit c and the EUR credit d stay out of the
        // GBP group, and a and b keep their document order.
        assertEquals(2, offers.size());
        assertEquals("a", offers.get(0).getCreditId());
        assertEquals("b", offers.get(1).getCreditId());
    }

    @Test
    public void statusTextFollowsTheCreditStatus() throws Exception {
        GetCreditSummaryForUserResponse r = persister.read(GetCreditSummaryForUserResponse.class, SUMMARY, false);

        List<MyCreditOfferModel> unused = UIMapperMyCredit.INSTANCE.getUnused(context, r);
        List<MyCreditOfferModel> used = UIMapperMyCredit.INSTANCE.getUsed(context, r);

        // All three UNUSED credits come back here, EUR credit d included, unlike the per-currency
        // grouping of transform.
        assertEquals(3, unused.size());
        // Credit a has DaysUntilExpiry 0, which selects the expires-today text rather than
        // expires-in with a count of 0.
        assertEquals(context.getString(R.string.my_credit_expires_today), unused.get(0).getDescription());
        // The day count reaches the format as the string "12", not as a number.
        assertEquals(context.getString(R.string.my_credit_expires_in, "12"), unused.get(1).getDescription());
        assertEquals(1, used.size());
        // Formatting the used-on text with an empty argument and trimming leaves only its fixed
        // lead, so the check does not depend on how UsedTimestamp is rendered as a date.
        assertTrue(used.get(0).getDescription().startsWith(context.getString(R.string.my_credit_used_on, "").trim()));
        // No credit in the summary has an expired status, so the expired list must be empty rather
        // than null.
        assertEquals(0, UIMapperMyCredit.INSTANCE.getExpired(context, r).size());
    }

    @Test
    public void cartCreditsOfAnApplyOneGroupAreSingleSelectionAndKeepWhatIsOnTheCart() throws Exception {
        // Credits a and b are unused and only a is already on the cart; c is used.
        String xml = "<MasterCardServicesResponse ReturnCode=\"Success\"><CartCreditSummary><CreditGroups>"
                + "<CreditGroup Name=\"Promotions\" Rule=\"APPLY_ONE\"><Credits>"
                + "<Credit CreditId=\"a\" Status=\"UNUSED\" Currency=\"GBP\" AmountMinorUnits=\"500\" AppliedToCart=\"true\"/>"
                + "<Credit CreditId=\"b\" Status=\"UNUSED\" Currency=\"GBP\" AmountMinorUnits=\"250\" AppliedToCart=\"false\"/>"
                + "<Credit CreditId=\"c\" Status=\"USED\" Currency=\"GBP\" AmountMinorUnits=\"250\"/>"
                + "</Credits></CreditGroup></CreditGroups></CartCreditSummary></MasterCardServicesResponse>";
        GetCartCreditSummaryForUserResponse r = persister.read(GetCartCreditSummaryForUserResponse.class, xml, false);

        List<AvailableCreditsModel> groups = UIMapperMyCredit.INSTANCE.transform(context, r);

        assertEquals(1, groups.size());
        AvailableCreditsModel group = groups.get(0);
        // A group whose Rule is APPLY_ONE is expected to allow only one selected credit.
        assertTrue(group.isSingleSelection());
        // The only group is also flagged as the last one.
        assertTrue(group.isLast());
        // The used credit c is left out, leaving a and b.
        assertEquals(2, group.getCredits().size());
        // Credit a starts selected because AppliedToCart is true and keeps that flag; b, with
        // AppliedToCart false, starts unselected.
        assertTrue(group.getCredits().get(0).isSelected());
        assertTrue(group.getCredits().get(0).isAppliedToCart());
        assertFalse(group.getCredits().get(1).isSelected());
    }
}
