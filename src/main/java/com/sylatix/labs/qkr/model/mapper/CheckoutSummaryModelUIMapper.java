/*
 * Turns a Cart into a CheckoutSummaryModel holding the cart id, the summed item quantity and a
 * formatted total. The total includes a tip only when one can be resolved: the default tip
 * percentage when no tip is selected, a matching percent tip, or a custom tip amount. The totalSet
 * flag records whether any of these branches produced a total. When none did, the plain cart
 * amount is formatted once at the end. The helper equalsIgnoreCase makes every percent comparison
 * null-tolerant.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.AcceptedTipPercentages;
import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.data.Percentage;
import com.sylatix.labs.qkr.api.data.SelectedTip;
import com.sylatix.labs.qkr.api.data.TipPreference;
import com.sylatix.labs.qkr.common.model.CheckoutSummaryModel;
import com.sylatix.labs.qkr.common.model.SelectedTipType;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutSummaryModelUIMapper {
    public static final CheckoutSummaryModelUIMapper INSTANCE = new CheckoutSummaryModelUIMapper();

    private CheckoutSummaryModelUIMapper() {}

    public final CheckoutSummaryModel transform(Cart value) {
        if (value == null) {
            return null;
        }

        CheckoutSummaryModel model = new CheckoutSummaryModel();

        model.setCartId(value.getCartId());

        // Quantities are parsed and summed, with a null quantity counted as 0. For example, "2",
        // null and "3" give 5. A non-numeric quantity makes parseInt throw NumberFormatException.
        // When cartItems is null, setQuantity is never called.
        List<CartItem> cartItems = value.getCartItems();
        if (cartItems != null) {
            List<Integer> counts = new ArrayList<>(cartItems.size());
            for (CartItem cartItem : cartItems) {
                String quantity = cartItem.getQuantity();
                counts.add(Integer.parseInt(quantity != null ? quantity : "0"));
            }
            int sum = 0;
            for (int count : counts) {
                sum += count;
            }
            model.setQuantity(sum);
        }
        boolean totalSet = false;

        TipPreference tipPreference = value.getTipPreference();
        AcceptedTipPercentages acceptedTipPercentages =
                tipPreference != null ? tipPreference.getAcceptedTipPercentages() : null;
        // Tip handling is attempted only when the accepted percentages list exists. Without it,
        // the code falls straight through to the no-tip total.
        if (acceptedTipPercentages != null && acceptedTipPercentages.getPercentages() != null) {
            // need to check the defaultTipPercentage and determine whether the user had selected any custom/percentage tips
            SelectedTip selectedTip = tipPreference.getSelectedTip();
            if (selectedTip == null) {
                // No tip selected: fall back to the default tip percentage
                String defaultTipPercentage = acceptedTipPercentages.getDefaultTipPercentage();
                // A default equal to the no-tip string, ignoring case, means no tip. Otherwise the
                // first entry whose percent equals the default supplies its amountMinorUnits as
                // the tip. For example, a default of "15" picks the entry with percent "15". If no
                // entry matches, totalSet stays false.
                if (!equalsIgnoreCase(defaultTipPercentage, SelectedTipType.Companion.getSTRING_NO_TIP())) {
                    for (Percentage percentage : acceptedTipPercentages.getPercentages()) {
                        if (equalsIgnoreCase(percentage.getPercent(), defaultTipPercentage)) {
                            totalSet = true;
                            model.setTotal(Utils.INSTANCE.getFormattedMUAmountIncTip(value.getAmountMinorUnits(),
                                    value.getCurrency(), percentage.getAmountMinorUnits()));
                            break;
                        }
                    }
                }
            } else if (selectedTip.getSelectedPercentageTip() != null) {
                // User selected a tip type
                SelectedTipType selectedTipType =
                        SelectedTipType.Companion.getSelectedTipType(selectedTip.getSelectedPercentageTip());
                // The selected string is classified by SelectedTipType. A selected tip whose
                // percentage string is null skips both branches and gets the untipped total.
                if (SelectedTipType.PERCENT.equals(selectedTipType)) {
                    // User may have selected a percent tip value
                    for (Percentage percentage : acceptedTipPercentages.getPercentages()) {
                        // The tip amount comes from the first accepted entry whose percent equals
                        // the selected string. With no match, the untipped total is used.
                        if (equalsIgnoreCase(percentage.getPercent(), selectedTip.getSelectedPercentageTip())) {
                            model.setTotal(Utils.INSTANCE.getFormattedMUAmountIncTip(value.getAmountMinorUnits(),
                                    value.getCurrency(), percentage.getAmountMinorUnits()));
                            totalSet = true;
                            break;
                        }
                    }
                } else if (SelectedTipType.CUSTOM.equals(selectedTipType)) {
                    // User may have selected a custom tip value
                    totalSet = true;
                    // A custom tip uses customTipMinorUnits directly and ignores the percentages
                    // list. It is still reached only when that list is non-null.
                    model.setTotal(Utils.INSTANCE.getFormattedMUAmountIncTip(value.getAmountMinorUnits(),
                            value.getCurrency(), selectedTip.getCustomTipMinorUnits()));
                }
            }
        }

        // The fallback runs only when no branch set a total, so a tipped total is never
        // overwritten.
        if (!totalSet) {
            model.setTotal(Utils.INSTANCE.getFormattedMUAmount(value.getAmountMinorUnits(), value.getCurrency()));
        }

        return model;
    }

    /**
     * Carts that transform to null are skipped, and the order of the rest is kept.
     */
    public final List<CheckoutSummaryModel> transform(List<Cart> value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        List<CheckoutSummaryModel> models = new ArrayList<>(value.size());
        for (Cart cart : value) {
            CheckoutSummaryModel model = transform(cart);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    // Case-insensitive comparison where two nulls are equal
    private static boolean equalsIgnoreCase(String first, String second) {
        // When only the first argument is null, the result is false. When only the second is null,
        // String.equalsIgnoreCase returns false, so neither case throws.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
