/*
 * Drives the order-ahead collection screen, choosing in onCreate between a time-slot flow, opening
 * one menu directly, or listing the merchant's collection menus, and closing the screen when
 * merchant data is missing. Requests go out through QkRLib, and their results come back as
 * event-bus events handled by the onEvent methods, so the presenter registers on the bus in
 * onCreate and unregisters in onDestroy. In the time-slot flow the calls run in order: fetch the
 * slots, the user picks one, save that slot on the server, then load the menu for it. Menu
 * responses store the product group on the shared OpenedMerchant before navigating to the menu
 * page, and responses that arrive while the screen is paused are dropped.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection;

import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse;
import com.sylatix.labs.qkr.api.response.SetUserOrderAheadTimeSlotForOutletResponse;
import com.sylatix.labs.qkr.common.event.TimeSlotSelectedEvent;
import com.sylatix.labs.qkr.common.model.OAMenuModel;
import com.sylatix.labs.qkr.common.model.TimeSlotModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.OAMenuModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.TimeSlotModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

public final class CollectionMenuPresenter extends Presenter implements CollectionMenuContract.UserActionsListener {
    private final CollectionMenuContract.View mView;
    /**
     * Read once in onCreate, and later handlers use it without checking it again for null.
     */
    private OpenedMerchant openedMerchant;

    /**
     * Decides whether onViewMenuClicked saves a time slot first, and whether the menu response
     * attaches the selected slot to the opened menu.
     */
    private boolean orderAheadTimeSlotsEnabled;
    /**
     * Null until a TimeSlotSelectedEvent arrives, and only that event sets it.
     */
    private TimeSlotModel selectedTimeSlot;
    private final String collectionGroupTypeKey = "Collection";
    /**
     * True between onPause and onResume, and during that time the response handlers only dismiss
     * progress.
     */
    private boolean activityPaused;

    public CollectionMenuPresenter(QkRLib qkrLib, CollectionMenuContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be registered before any request is sent, because every response reaches this
        // presenter only through the bus.
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);

        openedMerchant = getQkrLib().getOpenedMerchant();
        // The merchant, outlet and order-ahead info are all required, and if any one is missing
        // the screen closes at the final else.
        if (openedMerchant != null && openedMerchant.getMerchant() != null && openedMerchant.getOutletInfo() != null && openedMerchant.getOrderAheadInfo() != null) {
            // Ignores case, so "TRUE" turns the flow on, while null or any other text turns it
            // off.
            orderAheadTimeSlotsEnabled = StringsKt.equals("true", openedMerchant.getOrderAheadInfo().getOrderAheadTimeSlotsEnabled(), true);
            if (orderAheadTimeSlotsEnabled) {
                mView.showSingleMenuWithTimeSlotView();
                // Stays disabled until a selected slot with a display name enables it.
                mView.disableViewMenuButton();
            } else {
                if (openedMerchant.hasSingleMenu()) {
                    //it's a single menu, the button will open the menu directly
                    showSingleMenuDirectly();
                } else {
                    //it's not a single menu, merchant has multiple menus
                    List<OAMenuModel> menus = new ArrayList<>();
                    OutletInfo outletInfo = openedMerchant.getOutletInfo();
                    if (outletInfo.getDepartmentInfoList() != null) {
                        for (DepartmentInfo departmentInfo : outletInfo.getDepartmentInfoList()) {
                            // keep collection menus, menus without a group type and "OTHER" menus
                            List<MenuInfo> menusInDepartment = departmentInfo.getMenuInfoList() != null ? departmentInfo.getMenuInfoList().stream().filter(m -> StringsKt.equals(m.getProdGroupType(), collectionGroupTypeKey, true) || StringsKt.equals(m.getProdGroupType(), "", false) || StringsKt.equals(m.getProdGroupType(), "OTHER", true)).collect(Collectors.toList()) : null;
                            menus.addAll(OAMenuModelUIMapper.INSTANCE.transform(menusInDepartment));
                        }
                        // Exactly one kept menu opens through showSingleMenuDirectly, which loads
                        // the order-ahead product group rather than that menu's own id, and zero
                        // kept menus shows neither a menu nor a list.
                        if (!menus.isEmpty() && menus.size() == 1) {
                            showSingleMenuDirectly();
                        } else if (!menus.isEmpty() && menus.size() > 1) {
                            mView.showMenuList(menus);
                        }
                    } else {
                        // An outlet with no department list closes the screen.
                        mView.finishActivity();
                    }
                }
            }
        } else {
            mView.finishActivity();
        }
    }

    /**
     * Loads the menu named by the order-ahead info and does nothing, with no progress shown, when
     * the group id or the outlet id is null, and the result is handled in the GetMenuResponse
     * handler.
     */
    private void showSingleMenuDirectly() {
        String prodGroupId = openedMerchant.getOrderAheadInfo().getOrderAheadProdGroupId();
        OutletInfo outletInfo = openedMerchant.getOutletInfo();
        if (prodGroupId != null && outletInfo.getOutletId() != null) {
            mView.showProgress();
            getQkrLib().getMenu(this, prodGroupId, outletInfo.getOutletId(), openedMerchant.getOrderAheadInfo().getOrderAheadMenuVersion());
            // Runs right after the request is sent, without waiting for the response.
            mView.showFeaturesList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activityPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onMenuClicked(OAMenuModel oaMenuModel) {
        mView.showProgress();
        String outletId = openedMerchant.getOutletInfo().getOutletId();
        if (outletId != null) {
            getQkrLib().getMenu(this, oaMenuModel.getProductGroupId(), outletId, oaMenuModel.getVersion());
        }
    }

    @Override
    public void onViewMenuClicked() {
        if (orderAheadTimeSlotsEnabled) {
            // In time-slot mode the slot is saved on the server first, and the menu is then
            // fetched by the SetUserOrderAheadTimeSlotForOutletResponse handler.
            if (selectedTimeSlot != null) {
                String outletId = openedMerchant.getOutletInfo().getOutletId();
                String slotId = selectedTimeSlot.getSlotID();
                if (outletId != null && slotId != null) {
                    mView.showProgress();
                    getQkrLib().setUserOrderAheadTimeSlotForOutlet(outletId, slotId);
                }
            } else {
                mView.showNoSelectedTimeSlotError();
            }
        } else {
            // Outside time-slot mode the menu opens only when the order-ahead product group id is
            // non-empty.
            if (!StringUtils.INSTANCE.isEmpty(openedMerchant.getOrderAheadInfo().getOrderAheadProdGroupId())) {
                showSingleMenuDirectly();
            } else {
                mView.showFailedToOpenMenuError();
            }
        }
    }

    @Override
    public void onSelectTimeSlotClicked() {
        // The slots arrive in the GetOrderAheadTimeSlotsResponse handler, which shows them in a
        // dialog.
        mView.showProgress();
        getQkrLib().getOrderAheadTimeSlots(openedMerchant.getOutletInfo().getOutletId(), null);
    }

    @Subscribe
    public void onEvent(TimeSlotSelectedEvent event) {
        // The slot is stored even when it has no display name, but the button is enabled only when
        // it has one.
        selectedTimeSlot = event.getTimeSlot();
        String dispName = selectedTimeSlot.getDisplayName();
        if (dispName != null) {
            mView.setSelectedTimeSlot(dispName);
            mView.enableViewMenuButton();
        }
    }

    @Subscribe
    public void onEvent(GetOrderAheadTimeSlotsResponse r) {
        // Progress is still dismissed while paused so the spinner does not stay up, and the
        // response is otherwise dropped.
        if (activityPaused) {
            mView.dismissProgress();
            return;
        }
        mView.dismissProgress();
        // A null or empty list falls through to the error branch, which shows nothing when the
        // error or its text is null.
        if (r.getTimeSlots() != null && !r.getTimeSlots().isEmpty()) {
            mView.showTimeSlotSelectionDialog(TimeSlotModelUIMapper.INSTANCE.transform(r.getTimeSlots()));
        } else {
            OrbiscomError error = r.getError();
            if (error != null) {
                String errorMsg = error.getErrorText();
                if (errorMsg != null) {
                    mView.showErrorSnackBar(errorMsg);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(GetMenuResponse event) {
        if (activityPaused) {
            mView.dismissProgress();
            return;
        }
        mView.dismissProgress();
        // An error wins over any product data sent in the same response.
        if (event.getError() != null) {
            mView.showFailedToOpenMenuError();
        } else if (event.getProductDataList() != null && !event.getProductDataList().isEmpty()) {
            // The slot is attached only in time-slot mode with a slot chosen, and it is mapped
            // back from the UI model before being stored on the opened menu.
            if (orderAheadTimeSlotsEnabled && selectedTimeSlot != null) {
                ProductGroup productGroup = event.getProductGroup();
                if (productGroup != null) {
                    openedMerchant.setOpenedMenu(productGroup, event.getProductDataList());
                    openedMerchant.getOpenedMenu().setSelectedTimeSlot(TimeSlotModelUIMapper.INSTANCE.reverseTransform(selectedTimeSlot));
                    mView.navigateToOAMenuPage();
                }
            } else {
                //this is how we pass our productGroup and list of products on to the OA menu page
                ProductGroup productGroup = event.getProductGroup();
                if (productGroup != null) {
                    openedMerchant.setOpenedMenu(productGroup, event.getProductDataList());
                    mView.navigateToOAMenuPage();
                }
            }
        } else {
            // Reached when there is no error but the product list is null or empty.
            mView.showNoProductsError();
        }

    }

    @Subscribe
    public void onEvent(SetUserOrderAheadTimeSlotForOutletResponse r) {
        // On success progress stays visible, and the later GetMenuResponse handler dismisses it.
        if (r.getError() != null) {
            mView.dismissProgress();
            String errorMsg = r.getError().getErrorText();
            if (errorMsg != null) {
                mView.showErrorSnackBar(errorMsg);
            }
        } else {
            String outletId = openedMerchant.getOutletInfo().getOutletId();
            if (outletId != null) {
                // The menu to load comes from the selected slot's product group id and version,
                // not from the merchant's order-ahead info.
                getQkrLib().getMenu(this, selectedTimeSlot.getProdGroupId(), outletId, selectedTimeSlot != null ? selectedTimeSlot.getProdGroupVersion() : null);
            }
        }
    }
}
