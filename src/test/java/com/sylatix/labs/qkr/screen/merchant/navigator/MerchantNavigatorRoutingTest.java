/*
 * Builds outlet-info replies from feature lists and hands them to a MerchantNavigatorPresenter
 * subclass whose view is a proxy that records method names. Each case compares the recorded calls
 * with the expected route: dismiss progress, then open one page or dialog. The signed-in profile
 * is saved before each test and restored afterwards, because one test swaps it for an empty
 * profile. The presenter is destroyed before each new open and at the end of the test.
 */
package com.sylatix.labs.qkr.screen.merchant.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which screen an opened merchant leads to once its outlet info arrives. */
@RunWith(RobolectricTestRunner.class)
public class MerchantNavigatorRoutingTest {

    /**
     * ONE_MENU is a single menu with a version. TWO_MENUS gives the department two menus.
     */
    private static final String ONE_MENU = "<MenuInfos><MenuInfo ProdGroupId='G1' Version='1'/></MenuInfos>";
    private static final String TWO_MENUS = "<MenuInfos><MenuInfo ProdGroupId='G1'/><MenuInfo ProdGroupId='G2'/></MenuInfos>";

    /**
     * Method names the view has received since the last open, in order.
     */
    private final List<String> calls = new ArrayList<>();
    private UserRepository users;
    private UserProfile signedIn;
    private Navigator navigator;

    @Before
    public void setUp() {
        users = QkrApplication.apiLib.getUserRepo();
        signedIn = users.getProfile();
    }

    @After
    public void tearDown() {
        if (navigator != null) {
            navigator.onDestroy();
        }
        users.setProfile(signedIn);
    }

    @Test
    public void schoolComesBeforeSeatsBeforeIndoorMapBeforeCharityBeforeLandingPage() throws Exception {
        // Each row drops the first feature of the row before it. This shows each route winning
        // over every feature listed after it.
        String[][] cases = {
                {"BENEFICIARIES SEATING_PLAN LOCUS_LABS CHARITY ORDER_AHEAD", "navigateToMerchantSchoolPage"},
                {"SEATING_PLAN LOCUS_LABS CHARITY ORDER_AHEAD", "navigateToMerchantSeatPage"},
                {"LOCUS_LABS CHARITY ORDER_AHEAD", "navigateToMerchantSeatMapPage"},
                {"CHARITY ORDER_AHEAD", "navigateToCharityPage"},
                {"ORDER_AHEAD PAY_AT_TABLE", "navigateToMerchantLandingPage"},
        };
        for (String[] c : cases) {
            open(outlet(c[0], "", ONE_MENU, ""));
            // The feature list is the assertion message, so a failure names its case.
            assertEquals(c[0], Arrays.asList("dismissProgress", c[1]), calls);
        }
    }

    @Test
    public void aSingleOrderAheadMenuWithoutTimeSlotsOpensStraightAway() throws Exception {
        // One order-ahead menu whose group matches the outlet's only menu, with time slots off,
        // opens the menu itself. The rewards feature does not change this.
        open(outlet("ORDER_AHEAD REWARDS", "", ONE_MENU, "<OrderAheadInfo OrderAheadProdGroupId='G1' OrderAheadTimeSlotsEnabled='false'/>"));
        // the menu is being fetched: progress stays up and no screen is chosen yet
        assertEquals(new ArrayList<String>(), calls);
        // The opening flag stays set while the menu is being fetched.
        assertTrue(navigator.getOpeningMerchant());

        // The menu reply for G1, with one product, completes the route.
        navigator.onEvent(new Persister().read(GetMenuResponse.class, "<MasterCardServicesResponse>"
                + "<ProductGroup ProdGroupId='G1'/><ProductDatas><ProductData ProductId='P1'/></ProductDatas></MasterCardServicesResponse>"));

        assertEquals(Arrays.asList("dismissProgress", "navigateToOAMenuPage"), calls);
    }

    @Test
    public void timeSlotsSeveralMenusOrOtherWaysOfOrderingGoToTheLandingPage() throws Exception {
        // Time slots on (TRUE in capitals), two menus, pay at table alongside order ahead, or a
        // bar tab each lead to the landing page instead.
        String[] outlets = {
                outlet("ORDER_AHEAD", "", ONE_MENU, "<OrderAheadInfo OrderAheadProdGroupId='G1' OrderAheadTimeSlotsEnabled='TRUE'/>"),
                outlet("ORDER_AHEAD", "", TWO_MENUS, ""),
                outlet("ORDER_AHEAD PAY_AT_TABLE", "", ONE_MENU, ""),
                outlet("BAR_TAB", "", ONE_MENU, ""),
        };
        for (String xml : outlets) {
            open(xml);
            assertEquals(xml, Arrays.asList("dismissProgress", "navigateToMerchantLandingPage"), calls);
        }
    }

    @Test
    public void aMerchantWantingAVerifiedCardSendsAUserWithoutCardsToAddOneFirst() throws Exception {
        // An empty profile has no cards, and the cart history is cleared as well before the outlet
        // below is opened.
        users.setProfile(new UserProfile());
        QkrApplication.apiLib.clearHistoryCarts();

        // Requiring a verified card takes priority over the school route that BENEFICIARIES gives
        // otherwise.
        open(outlet("BENEFICIARIES", "RequiresVerifiedCard='true'", ONE_MENU, ""));

        assertEquals(Arrays.asList("dismissProgress", "showAddCardDialog"), calls);
    }

    /** An outlet info answer with these features, outlet attributes, department menus and extra elements. */
    private static String outlet(String features, String attributes, String menus, String extra) {
        // Every reply shares one seating plan. Its levels are Stand, Row and Seat, and seats 1-3
        // of row A in the North stand point to reference R1 for outlet L1 and group G1.
        StringBuilder xml = new StringBuilder("<MasterCardServicesResponse SeatingPlanJson='"
                + "{\"levels\":[\"Stand\",\"Row\",\"Seat\"],\"plan\":{\"North\":{\"A\":{\"1-3\":\"R1\"}}}}'>"
                + "<SeatingPlanReferences><SeatingPlanReference Id='R1' OutletId='L1' ProdGroupId='G1'/></SeatingPlanReferences>"
                + "<OutletInfo OutletId='L1' " + attributes + "><Features>");
        // Each space-separated word becomes one Feature element.
        for (String type : features.split(" ")) {
            xml.append("<Feature Type='").append(type).append("'/>");
        }
        // The menus go inside the single department D1, and the extra elements follow the outlet
        // info.
        return xml.append("</Features><Departments><DepartmentInfo DepartmentId='D1'>").append(menus)
                .append("</DepartmentInfo></Departments></OutletInfo>").append(extra).append("</MasterCardServicesResponse>").toString();
    }

    /** Opens a fresh merchant as a navigating screen does and hands its presenter the outlet info. */
    private void open(String outletInfoXml) throws Exception {
        // The old presenter is destroyed and the list cleared first, so calls from an earlier case
        // are not mixed into this one.
        calls.clear();
        if (navigator != null) {
            navigator.onDestroy();
        }
        // A fresh merchant each time keeps outlet info from an earlier case out of the routing.
        QkrApplication.apiLib.setOpenedMerchant(new Merchant());
        navigator = new Navigator((MerchantNavigatorContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MerchantNavigatorContract.View.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                    }
                    calls.add(method.getName());
                    return null;
                }));
        // Handing the reply straight to onEvent routes at once, without any server.
        navigator.onEvent(new Persister().read(GetFullOutletInfoResponse.class, outletInfoXml));
    }

    /** A screen that is open (no page state to handle) and asks for the outlet of the merchant it opens. */
    private static final class Navigator extends MerchantNavigatorPresenter {
        Navigator(MerchantNavigatorContract.View view) {
            super(QkrApplication.apiLib, view);
            setOpeningMerchant(true);
        }

        @Override
        protected boolean handlePageState() {
            // There is no page state to handle, so the outlet's features decide the route.
            return false;
        }

        @Override
        protected String getMerchantFeatureToShow() {
            // No particular feature is asked for, so the order of precedence between features
            // decides.
            return null;
        }

        @Override
        protected void handleLogin() {
            // Reaching login fails the test, because none of these cases should need it.
            throw new AssertionError("no login expected");
        }
    }
}
