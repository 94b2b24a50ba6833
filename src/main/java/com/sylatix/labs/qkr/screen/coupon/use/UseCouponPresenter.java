/*
 * Drives the coupon-use screen. onCreate takes the opened coupon from the library and maps it into
 * a model and a header, closing the screen when no coupon is open. onResume refreshes the
 * location, item and save-label views. Continue checks the selections, then asks the library to
 * use a cart-level or product-level coupon. The result comes back on the event bus and may go
 * through a dialog before continueAfterUseCouponSuccess, which closes the screen, requests a menu
 * whose GetMenuResponse event opens it, or navigates to the merchant, with subclass hooks choosing
 * the exits.
 */
package com.sylatix.labs.qkr.screen.coupon.use;

import com.sylatix.labs.qkr.api.data.ApplicableDepartment;
import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.api.data.DiscountedProduct;
import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.OrderAheadInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.data.UserCouponDetails;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.service.repository.DepartmentSelection;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.service.repository.ProductSelection;
import com.sylatix.labs.qkr.common.service.repository.mapper.SelectedOptionSetMapper;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.model.mapper.CouponHeaderModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CouponModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the four abstract hooks that decide whether to return, how to record the
 * merchant, and where to navigate after a successful use.
 */
abstract public class UseCouponPresenter
        extends Presenter
        implements UseCouponContract.UserActionsListener {

    /**
     * Kept apart from the superclass copy so the view's contract methods are reachable directly.
     */
    private final UseCouponContract.View mView;

    /**
     * Assigned only in onCreate; setUpSaveLabel reads it without a null check, so the label setup
     * must run after that assignment.
     */
    private CouponModel mCouponModel;

    /**
     * Snapshot of the library's opened coupon taken in onCreate; the onResume helpers dereference
     * it without checks.
     */
    private OpenedCoupon openedCoupon;

    /**
     * True between onPause and onResume; the menu response handler reads it to avoid navigating
     * while the screen is in the background.
     */
    private boolean activityPaused;

    /**
     * Cleared at each continue, stored when a successful use event arrives, and read later,
     * possibly after a dialog is dismissed, to load a menu or navigate.
     */
    private UseCouponBundleResponse lastUseCouponBundleResponse;

    public UseCouponPresenter(QkRLib qkrLib,
                              UseCouponContract.View mView) {
        super(qkrLib, mView);

        this.mView = mView;
    }

    public final UseCouponContract.View getMView() {
        return mView;
    }

    public final OpenedCoupon getOpenedCoupon() {
        return openedCoupon;
    }

    public final void setOpenedCoupon(OpenedCoupon openedCoupon) {
        this.openedCoupon = openedCoupon;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the possible early close so the view always has a listener.
        mView.setUserActionsListener(this);

        // Register event listener
        BusProvider.INSTANCE.getEventBus().register(this);

        // Without an opened coupon there is nothing to show, so the screen closes and no coupon
        // state is loaded.
        if (getQkrLib().getOpenedCoupon() == null) {
            // An opened coupon is expected, otherwise, this view should not be shown
            mView.closeScreen();
            return;
        }

        openedCoupon = getQkrLib().getOpenedCoupon();
        // The mapped model feeds the save and spend labels; the header uses its own mapping of the
        // same coupon.
        mCouponModel = CouponModelUIMapper.INSTANCE.transform(getQkrLib().getOpenedCoupon());
        mView.setUpCouponHeader(
                CouponHeaderModelUIMapper.INSTANCE.transform(getQkrLib().getOpenedCoupon()));

        // Cart-level coupons apply to the whole cart, so the item row is hidden.
        if (openedCoupon.isCartLevel()) {
            mView.hideItemsView();
        }

        setUpSaveLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so menu responses that arrive from now on are acted on again.
        activityPaused = false;

        // Location
        setUpLocationView();

        // Product
        UserCouponDetails userCouponDetails = openedCoupon.getUserCouponDetails();
        if (userCouponDetails == null) {
            throw new NullPointerException();
        }
        // The raw flag string is compared with "true" ignoring case, so "TRUE" also counts as
        // cart-level and skips the item view.
        String isCartLevel = userCouponDetails.getCartLevel();
        if (isCartLevel == null) {
            throw new NullPointerException();
        }
        if (!StringsKt.equals("true", isCartLevel, true)) {
            setUpProductView();
        }

        // Save label and continue button
        setUpSaveLabelAndContinueButton();
    }

    /**
     * With a chosen location, shows its name and label and hides the arrow when the coupon locks
     * the location; otherwise shows how many departments the coupon applies to, for example "3"
     * for a three-entry list, or "0" when the list is null.
     */
    private void setUpLocationView() {
        if (openedCoupon.getSelectedLocation() != null) {
            DepartmentSelection selectedLocation = openedCoupon.getSelectedLocation();
            if (selectedLocation == null) {
                throw new NullPointerException();
            }
            String merchantAddressLines = selectedLocation.getName();
            if (merchantAddressLines != null) {
                mView.setSelectedLocation(merchantAddressLines);
            }
            mView.setYourLocationLabel();

            if (!openedCoupon.isChangeLocationAllowed()) {
                mView.hideLocationArrow();
            }
        } else {
            String locationCount = "0";
            UserCouponDetails userCouponDetails = openedCoupon.getUserCouponDetails();
            if (userCouponDetails == null) {
                throw new NullPointerException();
            }
            if (userCouponDetails.getApplicableDepartmentList() != null) {
                userCouponDetails = openedCoupon.getUserCouponDetails();
                if (userCouponDetails == null) {
                    throw new NullPointerException();
                }
                List<ApplicableDepartment> applicableDepartmentList =
                        userCouponDetails.getApplicableDepartmentList();
                if (applicableDepartmentList == null) {
                    throw new NullPointerException();
                }
                locationCount = String.valueOf(applicableDepartmentList.size());
            }
            mView.setViewLocations(locationCount);
        }
    }

    /**
     * The item depends on the location, so the item row stays hidden until a location is chosen.
     * With a chosen product, its name, original and discounted prices are shown; otherwise the
     * count of discounted products is shown only when above zero, so an empty or null list sets
     * nothing.
     */
    private void setUpProductView() {
        if (openedCoupon.getSelectedLocation() == null) {
            mView.hideItemsView();
        } else {
            if (openedCoupon.getSelectedProduct() != null) {
                ProductSelection productSelection = openedCoupon.getSelectedProduct();
                if (productSelection == null) {
                    throw new NullPointerException();
                }
                String productName = productSelection.getName();

                if (productName != null) {
                    mView.setSelectedItem(
                            productName,
                            Utils.INSTANCE.getFormattedMUAmount(productSelection.getAmount(),
                                    openedCoupon.getCurrency()),
                            Utils.INSTANCE.getFormattedMUAmount(
                                    productSelection.getDiscountedAmount(),
                                    openedCoupon.getCurrency()));
                }
                mView.setYourItemLabel();
                // Refreshed here because the save and spend labels sit beside the selected item.
                setUpSaveLabel();

                // A product the user may not change is shown as already in the cart, without its
                // arrow or prices.
                if (!openedCoupon.isChangeProductAllowed()) {
                    mView.hideItemArrow();
                    mView.setItemInYourCartLabel();
                    mView.hideItemPrices();
                }
            } else {
                int productCount = 0;
                UserCouponDetails userCouponDetails = openedCoupon.getUserCouponDetails();
                if (userCouponDetails == null) {
                    throw new NullPointerException();
                }
                if (userCouponDetails.getDiscountedProductList() != null) {
                    userCouponDetails = openedCoupon.getUserCouponDetails();
                    if (userCouponDetails == null) {
                        throw new NullPointerException();
                    }
                    List<DiscountedProduct> discountedProductList =
                            userCouponDetails.getDiscountedProductList();
                    if (discountedProductList == null) {
                        throw new NullPointerException();
                    }
                    productCount = discountedProductList.size();
                }
                if (productCount > 0) {
                    mView.setViewItems(String.valueOf(productCount));
                }
            }
        }
    }

    /**
     * Picks the save label by discount type, ignoring case. Fixed and up-to types format the
     * amount with the coupon currency; percent appends "%" to the raw amount, so "15" becomes
     * "15%". An unknown or null type sets no save label. The spend label is set separately
     * whenever a minimum cart total exists.
     */
    private void setUpSaveLabel() {
        String discountType = mCouponModel.getDiscountType();
        if (discountType != null) {
            if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_FIXED(),
                    discountType, true)) {
                mView.setSaveLabel(
                        Utils.INSTANCE.getFormattedMUAmount(mCouponModel.getDiscountAmount(),
                                mCouponModel.getCurrency()));
            } else if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_PERCENT(),
                    discountType, true)) {
                String discountAmount = mCouponModel.getDiscountAmount();
                if (discountAmount == null) {
                    throw new NullPointerException();
                }
                mView.setSaveLabel(discountAmount + "%");
            } else if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_UPTO(),
                    discountType, true)) {
                mView.setSaveUpToLabel(
                        Utils.INSTANCE.getFormattedMUAmount(mCouponModel.getDiscountAmount(),
                                mCouponModel.getCurrency()));
            }
        }
        if (mCouponModel.getMinCartTotal() != null) {
            mView.setSpendLabel(Utils.INSTANCE.getFormattedMUAmount(
                    mCouponModel.getMinCartTotal(), mCouponModel.getCurrency()));
        }
    }

    /**
     * Shown only when a location is chosen and, for product-level coupons, a product too; for
     * example, a cart-level coupon with a location shows it even without a product.
     */
    private void setUpSaveLabelAndContinueButton() {
        boolean showLabel = openedCoupon.getSelectedLocation() != null;
        if (!openedCoupon.isCartLevel()) {
            showLabel = showLabel && openedCoupon.getSelectedProduct() != null;
        }

        if (showLabel) {
            mView.showSaveLabelAndContinueButton();
        } else {
            mView.hideSaveLabelAndContinueButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Un-register event listener
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onContinueClicked() {
        // validateSelections shows its own error, so nothing else happens here on failure.
        if (!validateSelections()) {
            return;
        }
        mView.showProgress();

        // Cleared so that a response from an earlier attempt cannot be reused while this request
        // is pending.
        lastUseCouponBundleResponse = null;

        String isCartLevel = null;
        if (openedCoupon != null) {
            UserCouponDetails userCouponDetails = openedCoupon.getUserCouponDetails();
            if (userCouponDetails != null) {
                isCartLevel = userCouponDetails.getCartLevel();
            }
        }

        // A null flag compares unequal to "true", so a coupon without details takes the
        // product-level branch.
        if (StringsKt.equals("true", isCartLevel, true)) {
            if (openedCoupon != null) {
                String couponId = openedCoupon.getCouponId();
                DepartmentSelection selectedLocation = openedCoupon.getSelectedLocation();
                String departmentId = selectedLocation != null ? selectedLocation.getDepartmentId() : null;
                Merchant merchant = openedCoupon.getMerchant();
                String merchantId = merchant != null ? merchant.getMerchantId() : null;
                DepartmentSelection outletLocation = openedCoupon.getSelectedLocation();
                String outletId = outletLocation != null ? outletLocation.getOutletId() : null;
                // The outcome arrives asynchronously as a UseCouponBundleResponse on the event
                // bus, while the progress indicator stays on.
                getQkrLib().useCartLevelCoupon(couponId, departmentId, merchantId, outletId);
            }
        } else {
            if (openedCoupon != null) {
                String couponId = openedCoupon.getCouponId();
                DepartmentSelection selectedLocation = openedCoupon.getSelectedLocation();
                String departmentId = selectedLocation != null ? selectedLocation.getDepartmentId() : null;
                Merchant merchant = openedCoupon.getMerchant();
                String merchantId = merchant != null ? merchant.getMerchantId() : null;
                DepartmentSelection outletLocation = openedCoupon.getSelectedLocation();
                String outletId = outletLocation != null ? outletLocation.getOutletId() : null;
                ProductSelection noteProduct = openedCoupon.getSelectedProduct();
                String orderPadPurchaseNote = noteProduct != null ? noteProduct.getPurchaseNote() : null;
                ProductSelection variantProduct = openedCoupon.getSelectedProduct();
                String productVariantId = variantProduct != null ? variantProduct.getProductVariantId() : null;
                // The selected option sets are converted by the mapper; a null list is passed when
                // no product is selected.
                SelectedOptionSetMapper mapper = SelectedOptionSetMapper.INSTANCE;
                ProductSelection optionProduct = openedCoupon.getSelectedProduct();
                getQkrLib().useProductLevelCoupon(couponId, departmentId, merchantId, outletId, orderPadPurchaseNote, productVariantId,
                        mapper.transform(optionProduct != null ? optionProduct.getOptionSetSelectionList() : null));
            }
        }

    }

    @Override
    public void onLocationClicked() {
        if (openedCoupon != null && openedCoupon.isChangeLocationAllowed()) {
            mView.navigateToLocationSelectionPage();
        }
    }

    @Override
    public void onItemClicked() {
        if (openedCoupon != null && openedCoupon.isChangeProductAllowed()) {
            mView.navigateToProductSelectionPage();
        }
    }

    /**
     * Uses the same rule as the continue button's visibility and reports the first missing
     * selection, location before item; it returns true when no coupon is open.
     */
    private boolean validateSelections() {
        if (openedCoupon != null) {
            if (openedCoupon.getSelectedLocation() == null) {
                mView.showErrorSelectLocation();
                return false;
            }
            if (!openedCoupon.isCartLevel() && openedCoupon.getSelectedProduct() == null) {
                mView.showErrorSelectItem();
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public final void onEvent(UseCouponBundleResponse event) {
        // On error the progress is dismissed and the error text is shown;
        // lastUseCouponBundleResponse stays null from the continue click.
        if (event.getError() != null) {
            mView.dismissProgress();
            OrbiscomError error = event.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            mView.showFailedToUseCoupon(error.getErrorText());
        } else {
            lastUseCouponBundleResponse = event;
            // When both a cart id and a coupon id come back, the flow pauses on a dialog, either
            // the minimum-spend or the claimed one. Each dialog's dismiss callback resumes
            // continueAfterUseCouponSuccess with the stored response; any other success continues
            // at once.
            if (event.getCartId() != null && event.getCouponId() != null) {
                mView.dismissProgress();
                String minCartTotal = event.getMinCartTotal();
                if (minCartTotal != null) {
                    String currency = event.getCurrency();
                    mView.showMinCartTotalDialog(Utils.INSTANCE.getFormattedMUAmount(minCartTotal, currency));
                } else {
                    mView.showCouponClaimedDialog();
                }
            } else {
                continueAfterUseCouponSuccess();
            }
        }
    }

    /**
     * The subclass may end the flow by closing the screen. Otherwise setOpenedMerchant runs first
     * so the library holds a merchant to copy the response's outlet info onto. Then an order-ahead
     * product group is loaded if one is present, else the first menu of the first department is
     * loaded, else the flow dismisses progress and navigates to the merchant. Menu loads return
     * through onEvent(GetMenuResponse).
     */
    private void continueAfterUseCouponSuccess() {
        if (shouldReturnAfterUseCouponSuccess()) {
            mView.dismissProgress();
            mView.closeScreen();
        } else {
            setOpenedMerchant();
            OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
            if (openedMerchant != null) {
                UseCouponBundleResponse response = lastUseCouponBundleResponse;
                openedMerchant.setOutletInfo(response != null ? response.getOutletInfo() : null);
            }

            // Menus for order-ahead are loaded from the order-ahead product group
            if ((lastUseCouponBundleResponse != null ? lastUseCouponBundleResponse.getOrderAheadInfo() : null) != null) {
                OrderAheadInfo orderAheadInfo = lastUseCouponBundleResponse.getOrderAheadInfo();
                if (orderAheadInfo == null) {
                    Intrinsics.throwNpe();
                }
                if (!StringUtils.INSTANCE.isEmpty((CharSequence) orderAheadInfo.getOrderAheadProdGroupId())) {
                    if (openedMerchant != null) {
                        UseCouponBundleResponse response = lastUseCouponBundleResponse;
                        openedMerchant.setOrderAheadInfo(response != null ? response.getOrderAheadInfo() : null);
                    }

                    mView.showProgress();
                    QkRLib qkrLib = getQkrLib();
                    // The presenter is cast to LifecycleOwner, so a concrete subclass that does
                    // not implement it fails here with ClassCastException.
                    android.arch.lifecycle.LifecycleOwner lifecycle = (android.arch.lifecycle.LifecycleOwner) this;
                    UseCouponBundleResponse response = lastUseCouponBundleResponse;
                    String orderAheadProdGroupId = null;
                    if (response != null) {
                        OrderAheadInfo responseOrderAheadInfo = response.getOrderAheadInfo();
                        if (responseOrderAheadInfo != null) {
                            orderAheadProdGroupId = responseOrderAheadInfo.getOrderAheadProdGroupId();
                        }
                    }

                    if (orderAheadProdGroupId == null) {
                        Intrinsics.throwNpe();
                    }

                    response = lastUseCouponBundleResponse;
                    OutletInfo responseOutletInfo = response != null ? response.getOutletInfo() : null;
                    String outletId = responseOutletInfo != null ? responseOutletInfo.getOutletId() : null;
                    if (outletId == null) {
                        Intrinsics.throwNpe();
                    }

                    String menuVersion = null;
                    response = lastUseCouponBundleResponse;
                    if (response != null) {
                        OrderAheadInfo responseOrderAheadInfo = response.getOrderAheadInfo();
                        if (responseOrderAheadInfo != null) {
                            menuVersion = responseOrderAheadInfo.getOrderAheadMenuVersion();
                        }
                    }

                    qkrLib.getMenu(lifecycle, orderAheadProdGroupId, outletId, menuVersion);
                    // Progress stays visible until the menu response event dismisses it.
                    return;
                }
            }

            // Read back from the opened merchant, which just received the response's outlet info.
            OutletInfo merchantOutletInfo = null;
            if (openedMerchant != null) {
                merchantOutletInfo = openedMerchant.getOutletInfo();
            }

            if (merchantOutletInfo == null) {
                Intrinsics.throwNpe();
            }

            List<DepartmentInfo> departmentInfoList = merchantOutletInfo.getDepartmentInfoList();
            if (departmentInfoList == null) {
                Intrinsics.throwNpe();
            }

            // Only the first department and its first menu are used; for example, with two
            // departments each having menus, only the first department's first menu is requested.
            if (departmentInfoList.get(0).getMenuInfoList() != null) {
                List<MenuInfo> menuInfoList = departmentInfoList.get(0).getMenuInfoList();
                if (menuInfoList == null) {
                    Intrinsics.throwNpe();
                }

                if (!menuInfoList.isEmpty()) {
                    MenuInfo selectedMenuInfo = menuInfoList.get(0);

                    mView.showProgress();
                    QkRLib qkrLib = getQkrLib();
                    android.arch.lifecycle.LifecycleOwner lifecycle = (android.arch.lifecycle.LifecycleOwner) this;
                    String prodGroupId = selectedMenuInfo.getProdGroupId();
                    if (prodGroupId == null) {
                        Intrinsics.throwNpe();
                    }

                    String outletId = merchantOutletInfo.getOutletId();
                    if (outletId == null) {
                        Intrinsics.throwNpe();
                    }

                    qkrLib.getMenu(lifecycle, prodGroupId, outletId, selectedMenuInfo.getVersion());
                    return;
                }
            }

            // With no menu to load, the user goes straight to the merchant; the screen closes only
            // if a stored response exists.
            mView.dismissProgress();
            UseCouponBundleResponse response = lastUseCouponBundleResponse;
            if (response != null) {
                navigateToMerchantAfterUseCoupon(response);
                mView.closeScreen();
            }
        }
    }

    /**
     * Checked first after a successful use; true closes the screen without loading any merchant or
     * menu.
     */
    public abstract boolean shouldReturnAfterUseCouponSuccess();

    /**
     * Must leave the library's opened merchant set, since the outlet info is copied onto it right
     * after.
     */
    public abstract void setOpenedMerchant();

    /**
     * Called with the stored use response when no menu needs loading.
     */
    public abstract void navigateToMerchantAfterUseCoupon(UseCouponBundleResponse response);

    @Subscribe
    public final void onEvent(GetMenuResponse event) {
        // While paused, the response only dismisses progress and is otherwise dropped, so no
        // navigation happens in the background.
        if (activityPaused) {
            mView.dismissProgress();
        } else {
           mView.dismissProgress();
            if (event.getError() != null) {
                mView.showFailedToOpenMerchantError();
            } else if (event.getProductDataList() != null && (event.getProductDataList()).isEmpty() ^ true) {
                 navigateToMenuAfterUseCoupon(event);
                 mView.closeScreen();
            } else {
                mView.showFailedToOpenMerchantError();
            }
        }

    }
    /**
     * Receives a menu response with at least one product; the screen closes right after this call.
     */
    public abstract void navigateToMenuAfterUseCoupon(GetMenuResponse event);

    @Override
    public void onCouponClaimedDialogDismissed() {
        // Resumes the flow with the response stored when the claimed dialog was shown.
        continueAfterUseCouponSuccess();
    }

    @Override
    public void onMinCartTotalDialogDismissed() {
        // Same continuation as the claimed dialog, after the minimum-spend notice.
        continueAfterUseCouponSuccess();
    }
}
