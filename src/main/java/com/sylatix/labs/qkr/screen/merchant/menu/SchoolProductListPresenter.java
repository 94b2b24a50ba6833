/*
 * Navigates to the product page for a school menu, where a beneficiary must be selected first.
 * With no selected beneficiary it posts a NoBeneficiarySelectedEvent on the shared event bus and
 * does not navigate. Otherwise it passes the merchant, the beneficiary's id and the delivery
 * date's string to the view's school product page.
 */
package com.sylatix.labs.qkr.screen.merchant.menu;

import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.Day;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.screen.merchant.school.menu.NoBeneficiarySelectedEvent;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.jetbrains.annotations.NotNull;

public final class SchoolProductListPresenter extends ProductListPresenter {

    public SchoolProductListPresenter(@NotNull QkRLib qkrLib, @NotNull ProductListContract.View view, @NotNull String category) {
        super(qkrLib, view, category);
    }

    @Override
    public void navigateToProductPage() {
        OpenedMenu openedMenu = this.getOpenedMenu();
        Beneficiary beneficiary = openedMenu.getSelectedBeneficiary();
        if (beneficiary == null) {
            NoBeneficiarySelectedEvent event = new NoBeneficiarySelectedEvent();
            BusProvider.INSTANCE.getEventBus().post(event);
        } else {
            String date = null;

            OpenedMerchant openedMerchant = this.getOpenedMerchant();
            // With no cached merchant, nothing further happens: no navigation and no event.
            if (openedMerchant != null) {
                ProductListContract.View mView = this.getMView();

                openedMenu = this.getOpenedMenu();
                beneficiary = openedMenu.getSelectedBeneficiary();
                openedMenu = this.getOpenedMenu();
                // The date stays null when the menu has no delivery date, and null is what the
                // view then receives.
                if (openedMenu.getDeliveryDate() != null) {
                    openedMenu = this.getOpenedMenu();
                    Day deliveryDate = openedMenu.getDeliveryDate();
                    date = deliveryDate.getDate();
                }

                mView.navigateToProductPageSchools(openedMerchant, beneficiary.getId(), date);
            }
        }
    }
}
