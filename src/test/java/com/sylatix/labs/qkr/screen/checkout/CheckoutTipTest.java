/*
 * Feeds CheckoutPresenter a cart parsed from XML and records what it tells a view built as a
 * dynamic proxy, keyed by method name. Each check reads the latest arguments of setTotal, showTip
 * or navigateToPaymentMethod. Tip amounts are shares of the 1236 subtotal in minor units, and the
 * total adds the tip to 1400. Confirming and paying carries the chosen tip into the payment data.
 */
package com.sylatix.labs.qkr.screen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.model.PercentageModel;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;
import com.sylatix.labs.qkr.common.model.TipPreferenceModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** The checkout's tip: a share of the subtotal rounded half up, or an amount of the user's; the total adds it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTipTest {

    /** Subtotal 12.36, total 14.00, tips of 10, 12.5 (the default) and 15 per cent, or an amount. */
    private static final String CART = "<MasterCardServicesResponse><Cart CartId='K1' Currency='GBP' BasicCost='1236' AmountMinorUnits='1400'>"
            + "<TipPreference CustomTipAllowed='true'><AcceptedTipPercentages DefaultTipPercentage='12.5'><Percentages>"
            + "<Percentage Percent='15'/><Percentage Percent='10'/><Percentage Percent='12.5'/>"
            + "</Percentages></AcceptedTipPercentages></TipPreference></Cart></MasterCardServicesResponse>";

    /** The last arguments the view got, by method name. */
    private final Map<String, Object[]> last = new HashMap<>();
    private CheckoutPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Every view call is recorded. getCartId answers K1 to match the parsed cart, and other
        // methods return null.
        presenter = new CheckoutPresenter(QkrApplication.apiLib, (CheckoutContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CheckoutContract.View.class}, (proxy, method, args) -> {
                    // equals, hashCode and toString also reach this handler. They are answered
                    // here so the proxy behaves like an ordinary object, and they are not
                    // recorded.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                    }
                    last.put(method.getName(), args);
                    return method.getName().equals("getCartId") ? "K1" : null;
                }));
        // Passing the parsed response straight to onEvent sets the presenter up as if the server
        // had answered.
        presenter.onEvent(new Persister().read(GetUserCartResponse.class, CART));
    }

    private String total() {
        // Throws NullPointerException if the presenter has not yet set a total.
        return (String) last.get("setTotal")[0];
    }

    private PaymentDataModel pay() {
        // Confirms again on every call, so each pay() reflects the tip as it stands at that
        // moment.
        presenter.onConfirmAndPayClick();
        return (PaymentDataModel) last.get("navigateToPaymentMethod")[0];
    }

    private static String gbp(String minorUnits) {
        return Utils.INSTANCE.getFormattedMUAmount(minorUnits, "GBP");
    }

    @Test
    public void percentTipsAreTakenOfTheSubtotalRoundedHalfUpAndAddedToTheTotal() {
        StringBuilder offered = new StringBuilder();
        // The cart lists 15, 10 and 12.5, but the view is given them in ascending order, each with
        // its amount.
        for (PercentageModel p : ((TipPreferenceModel) last.get("showTip")[0]).getAcceptedTipPercentages().getPercentages()) {
            offered.append(p.getPercent()).append('=').append(p.getAmountMinorUnits()).append(' ');
        }
        // 123.6 -> 124, 154.5 -> 155, 185.4 -> 185
        assertEquals("10=124 12.5=155 15=185 ", offered.toString());
        // The default 12.5 per cent is preselected: 1236 × 0.125 = 154.5, which rounds up to 155,
        // and 1400 + 155 = 1555.
        assertEquals(gbp("1555"), total());

        SelectedTipModel fifteen = new SelectedTipModel();
        fifteen.setSelectedPercentageTip("15");
        presenter.onTipSelected(fifteen);

        // At 15 per cent: 1236 × 0.15 = 185.4, which rounds down to 185, and 1400 + 185 = 1585.
        assertEquals(gbp("1585"), total());
        assertEquals("185", pay().getTipAmount());
        assertEquals(15, pay().getTipPercentage());
    }

    @Test
    public void anAmountOfTheUsersOrNoTipReplacesThePercentage() {
        // 2.50 in major units becomes 250 minor units, so the total is 1400 + 250 = 1650.
        presenter.onCustomTipEntered("2.50");

        assertEquals(gbp("1650"), total());
        assertEquals("250", pay().getTipAmount());
        assertFalse(pay().isNoTip());

        SelectedTipModel none = new SelectedTipModel();
        // The selection value NoTip removes the tip, bringing the total back to 1400.
        none.setSelectedPercentageTip("NoTip");
        presenter.onTipSelected(none);

        assertEquals(gbp("1400"), total());
        assertTrue(pay().isNoTip());
    }
}
