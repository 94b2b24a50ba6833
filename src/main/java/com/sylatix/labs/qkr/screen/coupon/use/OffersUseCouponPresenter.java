/*
 * Once a coupon bundle has been used, this presenter copies the response's outlet and feature data
 * into the shared opened-merchant object held by the library, then decides which merchant screen
 * the view shows, or asks for a menu. setOpenedMerchant seeds that shared object from the opened
 * coupon. navigateToMerchantAfterUseCoupon fills it in and picks the route. When a menu is
 * requested, the presenter itself is passed to getMenu, and navigateToMenuAfterUseCoupon later
 * stores the returned menu and opens the order-ahead menu page.
 */
package com.sylatix.labs.qkr.screen.coupon.use;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OffersUseCouponPresenter extends UseCouponPresenter {

    public OffersUseCouponPresenter(QkRLib qkrLib, UseCouponContract.View view) {
        super(qkrLib, view);
    }

    @Override
    public boolean shouldReturnAfterUseCouponSuccess() {
        return false;
    }

    @Override
    public void setOpenedMerchant() {
        // With no opened coupon this stores null; otherwise the coupon's merchant becomes the
        // shared object that both navigation methods read back through getOpenedMerchant.
        this.getQkrLib().setOpenedMerchant(this.getOpenedCoupon() != null ? this.getOpenedCoupon().getMerchant() : null);
    }

    @Override
    public void navigateToMerchantAfterUseCoupon(UseCouponBundleResponse lastUseCouponBundleResponse) {
        Intrinsics.checkParameterIsNotNull(lastUseCouponBundleResponse, "lastUseCouponBundleResponse");
        // Assumed non-null, since it is dereferenced as soon as outlet info is present.
        OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
        // Without outlet info nothing is copied to the merchant and only the error is shown.
        if (lastUseCouponBundleResponse.getOutletInfo() != null) {
            boolean scheduleForLater;
            // Only read in the seating-plan branch below; for any other route a failed seat setup
            // is ignored.
            boolean seatSelectionFailed = false;
            openedMerchant.setOutletInfo(lastUseCouponBundleResponse.getOutletInfo());
            if (lastUseCouponBundleResponse.getPayAtTableInfo() != null) {
                openedMerchant.setPayAtTableInfo(lastUseCouponBundleResponse.getPayAtTableInfo());
            }

            if (lastUseCouponBundleResponse.getOrderAheadInfo() != null) {
                // The comparison ignores case, so "TRUE" and "True" also count, and a null slots
                // value gives false; a true value later rules out the single-menu shortcut.
                scheduleForLater = StringsKt.equals("true", lastUseCouponBundleResponse.getOrderAheadInfo().getOrderAheadTimeSlotsEnabled(), true);
                openedMerchant.setOrderAheadInfo(lastUseCouponBundleResponse.getOrderAheadInfo());
            } else {
                scheduleForLater = false;
            }

            if (lastUseCouponBundleResponse.getBarTabInfo() != null) {
                openedMerchant.setBarTabInfo(lastUseCouponBundleResponse.getBarTabInfo());
            }

            if (lastUseCouponBundleResponse.getDorvoMexInfo() != null) {
                openedMerchant.setDorvoMexInfo(lastUseCouponBundleResponse.getDorvoMexInfo());
            }

            // A bad seating plan is logged instead of thrown, so the fields after this point are
            // still copied before a route is chosen.
            try {
                openedMerchant.setUpSeatSelection(lastUseCouponBundleResponse.getSeatingPlanJson(),
                        lastUseCouponBundleResponse.getSeatingPlanReferences(),
                        lastUseCouponBundleResponse.getUserOutletSeat());
            } catch (Exception e) {
                Logger.e(e);
                seatSelectionFailed = true;
            }

            // Non-empty text is parsed as a decimal int, for example "3" gives 3; non-numeric text
            // such as "3.0" makes parseInt throw out of this method.
            if (!StringUtils.INSTANCE.isEmpty(lastUseCouponBundleResponse.getMaxAllowed())) {
                openedMerchant.setMaxBeneficiariesAllowed(Integer.parseInt(lastUseCouponBundleResponse.getMaxAllowed()));
            }
            if (!StringUtils.INSTANCE.isEmpty(lastUseCouponBundleResponse.getBeneficiaryKind())) {
                openedMerchant.setBeneficiaryKind(lastUseCouponBundleResponse.getBeneficiaryKind());
            }
            if (lastUseCouponBundleResponse.getFormSubmissions() != null) {
                openedMerchant.setFormSubmissions(lastUseCouponBundleResponse.getFormSubmissions());
            }
            if (lastUseCouponBundleResponse.getBeneficiaries() != null) {
                openedMerchant.setBeneficiaries(lastUseCouponBundleResponse.getBeneficiaries());
            }
            if (lastUseCouponBundleResponse.getDefinitions() != null) {
                openedMerchant.setDefinitions(lastUseCouponBundleResponse.getDefinitions());
            }

            // Order of checks sets priority when a merchant has several features: beneficiaries,
            // then seating plan, then DorvoMex, then the single-menu shortcut, else the landing
            // page.
            if (openedMerchant.hasBeneficiariesFeature()) {
                this.getMView().navigateToMerchantSchoolPage();
            } else if (openedMerchant.hasSeatingPlanFeature()) {
                if (seatSelectionFailed) {
                    this.getMView().showFailedToOpenMerchantError();
                    return;
                }
                this.getMView().navigateToMerchantSeatPage();
            } else if (openedMerchant.hasDorvoMexFeature()) {
                this.getMView().navigateToMerchantSeatMapPage();
            } else if (!openedMerchant.isMultiFeatures() && openedMerchant.hasOrderAheadFeature() && openedMerchant.hasSingleMenu() && !scheduleForLater) {
                OutletInfo outletInfo = openedMerchant.getOutletInfo();
                // A product group id from the order-ahead info wins; otherwise the first menu of
                // the first department is used, which assumes the department list has at least one
                // entry.
                if (openedMerchant.getOrderAheadInfo() != null && !StringUtils.INSTANCE.isEmpty(openedMerchant.getOrderAheadInfo().getOrderAheadProdGroupId())) {
                    // The menu page is not opened here; it opens in navigateToMenuAfterUseCoupon
                    // once a menu response is handed back.
                    this.getMView().showProgress();
                    this.getQkrLib().getMenu(this, openedMerchant.getOrderAheadInfo().getOrderAheadProdGroupId(), outletInfo.getOutletId(),
                            openedMerchant.getOrderAheadInfo().getOrderAheadMenuVersion());
                } else if (outletInfo.getDepartmentInfoList().get(0).getMenuInfoList() != null &&
                        (!outletInfo.getDepartmentInfoList().get(0).getMenuInfoList().isEmpty())) {
                    MenuInfo menuInfo = outletInfo.getDepartmentInfoList().get(0).getMenuInfoList().get(0);
                    this.getMView().showProgress();
                    this.getQkrLib().getMenu(this, menuInfo.getProdGroupId(), outletInfo.getOutletId(), menuInfo.getVersion());
                } else {
                    this.getMView().showFailedToOpenMerchantError();
                }
            } else {
                this.getMView().navigateToMerchantLandingPage();
            }
        } else {
            this.getMView().showFailedToOpenMerchantError();
        }
    }

    @Override
    public void navigateToMenuAfterUseCoupon(GetMenuResponse event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
        // The menu is stored and flagged as coupon-sourced before navigating, so the menu page
        // finds both already set.
        openedMerchant.setOpenedMenu(event.getProductGroup(), event.getProductDataList());
        openedMerchant.getOpenedMenu().setMenuFromCoupon(true);
        this.getMView().navigateToOAMenuPage();
    }
}
