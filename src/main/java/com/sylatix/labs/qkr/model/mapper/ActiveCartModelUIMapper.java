/*
 * Builds the summary model for an active cart from a CartModel. It copies the merchant, outlet and
 * cart identifiers and works out the order value to display. The order value includes a tip when
 * one can be resolved. With no selected tip the default tip percentage is looked up among the
 * accepted percentages. With a selected percentage tip the matching entry is used, and with a
 * custom tip its own minor units are used. The tipsUpdated flag records whether any of these paths
 * set the value; if none did, the cart's formatted total is shown instead.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.ActiveCartModel;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.PercentageModel;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;
import com.sylatix.labs.qkr.common.model.SelectedTipType;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActiveCartModelUIMapper {
    public static final ActiveCartModelUIMapper INSTANCE = new ActiveCartModelUIMapper();

    private ActiveCartModelUIMapper() {
    }

    public ActiveCartModel transform(CartModel cartModel) {

        // A null cart gives null rather than an exception.
        if (cartModel == null) {
            return null;
        }

        // Stays false unless a tip-inclusive order value is set below; it is checked at the end to
        // pick the fallback.
        boolean tipsUpdated = false;

        final ActiveCartModel activeCartModel = new ActiveCartModel();

        activeCartModel.setImageUrl(cartModel.getMerchantIconURL());
        activeCartModel.setMerchantId(cartModel.getMerchantId());
        activeCartModel.setStoreOutletId(cartModel.getStoreOutletId());
        activeCartModel.setMerchantName(cartModel.getMerchantName());
        activeCartModel.setOutletId(cartModel.getOutletId());
        activeCartModel.setCartId(cartModel.getCartId());
        activeCartModel.setFeatureType(cartModel.getFeatureType());

        // Add merchant location info if it exists
        if (!AppUtils.INSTANCE.isIgnorableMerchantLocation(cartModel.getMerchantLocation())) {
            // The location id and the location are copied together, and only when AppUtils does
            // not judge the location ignorable. Otherwise both stay unset.
            activeCartModel.setMerchantLocId(cartModel.getMerchantLocId());
            activeCartModel.setMerchantLocation(cartModel.getMerchantLocation());
        }

        activeCartModel.setItemQuantity(cartModel.getItemsCount());

        // Get the tip amount for the selected tip and add to the selected tip if there is any specified distribution
        if (cartModel.getTipPreference() != null && cartModel.getTipPreference().getAcceptedTipPercentages() != null && cartModel.getTipPreference().getAcceptedTipPercentages().getPercentages() != null) {
            // This block is reached only when the tip preference, its accepted percentages and
            // their list are all present, so the loops below need no further null checks.
            final SelectedTipModel selectedTip = cartModel.getTipPreference().getSelectedTip();
            if (selectedTip == null) {
                // This means there is no change in tip. Update the values with whatever is there in accepted tip percentages
                final String defaultTip = cartModel.getTipPreference().getAcceptedTipPercentages().getDefaultTipPercentage();
                // A default equal to the no-tip string, ignoring case, sets nothing here and
                // leaves the cart-total fallback to apply.
                if (!StringsKt.equals(SelectedTipType.Companion.getSTRING_NO_TIP(), defaultTip, true)) {
                    for (final PercentageModel percentage : cartModel.getTipPreference().getAcceptedTipPercentages().getPercentages()) {
                        // Percent strings match ignoring case. For example, a default of "15" with
                        // entries "10", "15" and "20" picks the "15" entry and passes its
                        // amountMinorUnits, with the cart amount and currency, to the formatter.
                        // If nothing matches, tipsUpdated stays false.
                        if (StringsKt.equals(percentage.getPercent(), defaultTip, true)) {
                            activeCartModel.setOrderValue(Utils.INSTANCE.getFormattedMUAmountIncTip(cartModel.getAmountMinorUnits(), cartModel.getCurrency(), percentage.getAmountMinorUnits()));
                            tipsUpdated = true;
                            break;
                        }
                    }
                }
            } else {
                // A selected tip with no percentage value sets nothing, so the cart total is
                // shown.
                if (selectedTip.getSelectedPercentageTip() != null) {
                    final SelectedTipType selectedTipType = SelectedTipType.Companion.getSelectedTipType(selectedTip.getSelectedPercentageTip());
                    // PERCENT looks the selection up among the accepted entries the same way the
                    // default is looked up. CUSTOM uses the tip's own minor-unit amount directly.
                    // Any other type falls through to the cart total.
                    if (Intrinsics.areEqual(selectedTipType, SelectedTipType.PERCENT)) {
                        for (final PercentageModel percentage : cartModel.getTipPreference().getAcceptedTipPercentages().getPercentages()) {
                            // We need to display the newly selected tip
                            if (StringsKt.equals(percentage.getPercent(), selectedTip.getSelectedPercentageTip(), true)) {
                                activeCartModel.setOrderValue(Utils.INSTANCE.getFormattedMUAmountIncTip(cartModel.getAmountMinorUnits(), cartModel.getCurrency(), percentage.getAmountMinorUnits()));
                                tipsUpdated = true;
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(selectedTipType, SelectedTipType.CUSTOM)) {
                        activeCartModel.setOrderValue(Utils.INSTANCE.getFormattedMUAmountIncTip(cartModel.getAmountMinorUnits(), cartModel.getCurrency(), selectedTip.getCustomTipMinorUnits()));
                        tipsUpdated = true;
                    }
                }
            }
        }

        // This fallback covers each case where no tip amount was resolved, including a missing tip
        // preference or percentage list.
        if (!tipsUpdated) {
            activeCartModel.setOrderValue(cartModel.getFormattedCartTotal());
        }

        activeCartModel.setAllowedVisitLocation(cartModel.isAllowedVisitLocation());

        return activeCartModel;
    }
}
