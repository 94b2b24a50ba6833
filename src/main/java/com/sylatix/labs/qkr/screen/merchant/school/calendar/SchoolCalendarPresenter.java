package com.sylatix.labs.qkr.screen.merchant.school.calendar;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.CheckoutSummaryModel;
import com.sylatix.labs.qkr.common.model.DayModel;
import com.sylatix.labs.qkr.common.model.OrderCalendarModel;
import com.sylatix.labs.qkr.common.model.ReceiptModel;
import com.sylatix.labs.qkr.common.model.TransItemModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.BeneficiaryModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CheckoutSummaryModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.DayModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.OrderCalendarUIMapper;
import com.sylatix.labs.qkr.model.mapper.ReceiptModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(d1 = {"\u0000l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u0000 *2\u00020\u00012\u00020\u0002:\u0001*B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0015\u001a\u00020\u0016H\u0002J\b\u0010\u0017\u001a\u00020\u0016H\u0002J\b\u0010\u0018\u001a\u00020\u0016H\u0016J\b\u0010\u0019\u001a\u00020\u0016H\u0016J\u0018\u0010\u001a\u001a\u00020\u00162\u0006\u0010\u001b\u001a\u00020\n2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u0016H\u0016J\u0010\u0010\u001f\u001a\u00020\u00162\u0006\u0010 \u001a\u00020!H\u0007J\u0010\u0010\u001f\u001a\u00020\u00162\u0006\u0010 \u001a\u00020\"H\u0007J\u0010\u0010\u001f\u001a\u00020\u00162\u0006\u0010 \u001a\u00020#H\u0007J\u0010\u0010\u001f\u001a\u00020\u00162\u0006\u0010$\u001a\u00020%H\u0007J\u0010\u0010\u001f\u001a\u00020\u00162\u0006\u0010$\u001a\u00020&H\u0007J\b\u0010\'\u001a\u00020\u0016H\u0016J\b\u0010(\u001a\u00020\u0016H\u0016J\b\u0010)\u001a\u00020\u0016H\u0002R\u0016\u0010\b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006+"}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarContract$View;)V", "beneficiaryModels", "", "Lcom/sylatix/labs/qkr/common/model/BeneficiaryModel;", "cartId", "", "openedMerchant", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedMerchant;", "orderCalendarModel", "Lcom/sylatix/labs/qkr/common/model/OrderCalendarModel;", "transactionId", "tryingToCopyOrder", "", "tryingToLoadTransactionDetails", "getOrderCalendar", "", "loadTransactionDetails", "onCheckoutClicked", "onCreate", "onDayClick", "beneficiaryModel", "dayModel", "Lcom/sylatix/labs/qkr/common/model/DayModel;", "onDestroy", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/CopyOrderedItemsToCartResponse;", "Lcom/sylatix/labs/qkr/api/response/GetOrderCalendarResponse;", "Lcom/sylatix/labs/qkr/api/response/GetTransactionDetailResponse;", "event", "Lcom/sylatix/labs/qkr/common/event/CartUpdatedEvent;", "Lcom/sylatix/labs/qkr/common/event/LoginAfterSessionExpiredEvent;", "onRepeatOrderClick", "onRepeatOrderConfirmed", "updateCheckout", "Companion", "app_qkrProdKms"})
public final class SchoolCalendarPresenter extends com.sylatix.labs.qkr.base.BaseUserPresenter implements com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarContract.UserActionsListener {
    private final com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarContract.View mView;
    private boolean tryingToCopyOrder = false;
    private boolean tryingToLoadTransactionDetails = false;
    @org.jetbrains.annotations.Nullable()
    private com.sylatix.labs.qkr.common.service.repository.OpenedMerchant openedMerchant;
    @org.jetbrains.annotations.Nullable()
    private com.sylatix.labs.qkr.common.model.OrderCalendarModel orderCalendarModel;
    @org.jetbrains.annotations.Nullable()
    private java.util.List<com.sylatix.labs.qkr.common.model.BeneficiaryModel> beneficiaryModels;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String transactionId;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String cartId;
    private static final java.lang.String DATE_FORMAT = "dd MMM";
    public static final com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarPresenter.Companion Companion = new Companion(null);
    
    public SchoolCalendarPresenter(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.service.QkRLib qkrLib, @org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarContract.View mView) {
        super(qkrLib, (Presenter.View) mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.mView = mView;
        AppPresenterComponent component = AppPresenterInjector.INSTANCE.get();
        if (component != null) {
            component.inject(this);
        }
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        BusProvider.INSTANCE.getEventBus().register(this);
        this.mView.setUserActionsListener((SchoolCalendarContract.UserActionsListener) this);
        this.openedMerchant = getQkrLib().getOpenedMerchant();
        if (this.openedMerchant != null) {
            OpenedMerchant merchantWithMerchant = this.openedMerchant;
            if (merchantWithMerchant == null) {
                Intrinsics.throwNpe();
            }
            if (merchantWithMerchant.getMerchant() != null) {
                OpenedMerchant merchantWithMenu = this.openedMerchant;
                if (merchantWithMenu == null) {
                    Intrinsics.throwNpe();
                }
                if (merchantWithMenu.getOpenedMenu() != null) {
                    SchoolCalendarContract.View view = this.mView;
                    OpenedMerchant merchantForName = this.openedMerchant;
                    if (merchantForName == null) {
                        Intrinsics.throwNpe();
                    }
                    Merchant merchant = merchantForName.getMerchant();
                    if (merchant == null) {
                        Intrinsics.throwNpe();
                    }
                    String merchantName = merchant.getMerchantName();
                    OpenedMerchant merchantForMenu = this.openedMerchant;
                    if (merchantForMenu == null) {
                        Intrinsics.throwNpe();
                    }
                    OpenedMenu openedMenu = merchantForMenu.getOpenedMenu();
                    if (openedMenu == null) {
                        Intrinsics.throwNpe();
                    }
                    view.setupToolbar(merchantName, openedMenu.getProductGroup().getTitle());
                    BeneficiaryModelUIMapper mapper = BeneficiaryModelUIMapper.INSTANCE;
                    OpenedMerchant merchantForBeneficiaries = this.openedMerchant;
                    if (merchantForBeneficiaries == null) {
                        Intrinsics.throwNpe();
                    }
                    beneficiaryModels = mapper.transform(merchantForBeneficiaries.getBeneficiaries());
                    updateCheckout();
                    getOrderCalendar();
                    return;
                }
            }
        }
        this.mView.closeScreen();
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }
    
    /**
     * Get order calendar from the QkR API.
     */
    private final void getOrderCalendar() {
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        OpenedMenu openedMenu = openedMerchant.getOpenedMenu();
        if (openedMenu == null) {
            Intrinsics.throwNpe();
        }
        String scanID = openedMenu.getProductGroup().getScanID();
        if (scanID != null) {
            mView.showProgress();
            getQkrLib().getOrderCalendar(scanID);
        }
    }
    
    @java.lang.Override()
    public void onRepeatOrderClick() {
        OrderCalendarModel calendarForTimeZone = this.orderCalendarModel;
        if (calendarForTimeZone == null) {
            Intrinsics.throwNpe();
        }
        DayModel timeZoneDay = calendarForTimeZone.getDay(5);
        if (timeZoneDay == null) {
            Intrinsics.throwNpe();
        }
        String timeZone = timeZoneDay.getTimeZone();
        OrderCalendarModel calendarForEnd = this.orderCalendarModel;
        if (calendarForEnd == null) {
            Intrinsics.throwNpe();
        }
        DayModel endDay = calendarForEnd.getDay(5);
        if (endDay == null) {
            Intrinsics.throwNpe();
        }
        String endDate = endDay.getDate();
        OrderCalendarModel calendarForStart = this.orderCalendarModel;
        if (calendarForStart == null) {
            Intrinsics.throwNpe();
        }
        DayModel startDay = calendarForStart.getDay(0);
        if (startDay == null) {
            Intrinsics.throwNpe();
        }
        String startDate = startDay.getDate();
        SchoolCalendarContract.View view = this.mView;
        Utils utils = Utils.INSTANCE;
        if (startDate == null) {
            Intrinsics.throwNpe();
        }
        String formattedStart = utils.formatDate(DATE_FORMAT, timeZone, startDate);
        Utils endUtils = Utils.INSTANCE;
        if (endDate == null) {
            Intrinsics.throwNpe();
        }
        view.showConfirmRepeatOrderDialog(formattedStart, endUtils.formatDate(DATE_FORMAT, timeZone, endDate));
    }
    
    @java.lang.Override()
    public void onRepeatOrderConfirmed() {
        tryingToCopyOrder = true;
        mView.showProgress();
        OrderCalendarModel calendarForEnd = this.orderCalendarModel;
        if (calendarForEnd == null) {
            Intrinsics.throwNpe();
        }
        DayModel endDay = calendarForEnd.getDay(5);
        if (endDay == null) {
            Intrinsics.throwNpe();
        }
        long endDate = Long.parseLong(endDay.getDate());
        OrderCalendarModel calendarForStart = this.orderCalendarModel;
        if (calendarForStart == null) {
            Intrinsics.throwNpe();
        }
        DayModel startDay = calendarForStart.getDay(0);
        if (startDay == null) {
            Intrinsics.throwNpe();
        }
        long startDate = Long.parseLong(startDay.getDate());
        OpenedMerchant openedMerchant = this.openedMerchant;
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        OpenedMenu openedMenu = openedMerchant.getOpenedMenu();
        if (openedMenu == null) {
            Intrinsics.throwNpe();
        }
        ProductGroup productGroup = openedMenu.getProductGroup();
        QkRLib qkrLib = getQkrLib();
        String scanID = productGroup.getScanID();
        if (scanID == null) {
            Intrinsics.throwNpe();
        }
        String locatedScanId = productGroup.getLocatedScanId();
        if (locatedScanId == null) {
            Intrinsics.throwNpe();
        }
        qkrLib.copyOrderedItemsToCart(scanID, locatedScanId, String.valueOf(startDate), String.valueOf(endDate - 1L),
                String.valueOf(endDate));
    }
    
    @java.lang.Override()
    public void onDayClick(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.common.model.BeneficiaryModel beneficiaryModel, @org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.common.model.DayModel dayModel) {
        Intrinsics.checkParameterIsNotNull(beneficiaryModel, "beneficiaryModel");
        Intrinsics.checkParameterIsNotNull(dayModel, "dayModel");
        // Take the image from the matching known beneficiary, if any
        findImage: {
            if (this.beneficiaryModels != null) {
                List<BeneficiaryModel> models = this.beneficiaryModels;
                if (models == null) {
                    Intrinsics.throwNpe();
                }
                Iterator<BeneficiaryModel> iterator = models.iterator();
                BeneficiaryModel model;
                do {
                    if (!iterator.hasNext()) {
                        break findImage;
                    }
                    model = iterator.next();
                } while (!StringsKt.equals(model.getId(), beneficiaryModel.getId(), true));
                beneficiaryModel.setImage(model.getImage());
            }
        }
        if (beneficiaryModel.getTransItemCount() > 0) {
            List<TransItemModel> transItems = beneficiaryModel.getTransItems();
            if (transItems == null) {
                Intrinsics.throwNpe();
            }
            transactionId = transItems.get(0).getTransId();
            tryingToLoadTransactionDetails = true;
            loadTransactionDetails();
        } else if (!dayModel.isLocked()) {
            OpenedMerchant openedMerchant = this.openedMerchant;
            if (openedMerchant != null) {
                OpenedMenu openedMenu = openedMerchant.getOpenedMenu();
                if (openedMenu != null) {
                    openedMenu.setDeliveryDateAndDayOffset(DayModelUIMapper.INSTANCE.reverseTransform(dayModel),
                            dayModel.getDayOffset());
                    openedMenu.setSelectedBeneficiary(BeneficiaryModelUIMapper.INSTANCE.reverseTransform(beneficiaryModel));
                }
            }
            mView.navigateToSchoolMenu(beneficiaryModel, dayModel);
        }
    }
    
    @java.lang.Override()
    public void onCheckoutClicked() {
        Cart cartWithId = getQkrLib().getCartWithId(this.cartId);
        if (cartWithId != null) {
            getQkrLib().setOpenedCart(cartWithId);
            String cartId = this.cartId;
            if (cartId != null) {
                mView.navigateToCheckoutPage(cartId);
            }
        } else {
            updateCheckout();
            mView.showFailedToOpenCartError();
        }
    }
    
    /**
     * Load transaction details from the QKR API.
     */
    private final void loadTransactionDetails() {
        mView.showProgress();
        QkRLib qkrLib = getQkrLib();
        String transactionId = this.transactionId;
        if (transactionId == null) {
            Intrinsics.throwNpe();
        }
        OpenedMerchant merchantForId = this.openedMerchant;
        if (merchantForId == null) {
            Intrinsics.throwNpe();
        }
        Merchant merchant = merchantForId.getMerchant();
        if (merchant == null) {
            Intrinsics.throwNpe();
        }
        String merchantId = merchant.getMerchantId();
        OpenedMerchant merchantForLocId = this.openedMerchant;
        if (merchantForLocId == null) {
            Intrinsics.throwNpe();
        }
        Merchant merchantWithLocId = merchantForLocId.getMerchant();
        if (merchantWithLocId == null) {
            Intrinsics.throwNpe();
        }
        qkrLib.loadTransactionDetails(transactionId, merchantId, merchantWithLocId.getMerchantLocId());
    }
    
    /**
     * Update the view with the current checkout transaction item count and price.
     */
    private final void updateCheckout() {
        CheckoutSummaryModelUIMapper mapper = CheckoutSummaryModelUIMapper.INSTANCE;
        OpenedMerchant openedMerchant = this.openedMerchant;
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        OpenedMenu openedMenu = openedMerchant.getOpenedMenu();
        if (openedMenu == null) {
            Intrinsics.throwNpe();
        }
        String merchantLocId = openedMenu.getProductGroup().getMerchantLocId();
        CheckoutSummaryModel model = mapper.transform(merchantLocId != null
                ? getQkrLib().getCartWithMerchantLocId(merchantLocId) : null);
        if (model == null) {
            mView.hideCheckoutButton();
        } else {
            cartId = model.getCartId();
            mView.showCheckoutButton();
            String total = model.getTotal();
            if (total != null) {
                mView.updateCheckout(model.getQuantity(), total);
            }
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onEvent(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.api.response.CopyOrderedItemsToCartResponse r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        this.mView.dismissProgress();
        int copiedCount = 0;
        tryingToCopyOrder = false;
        if (r.getError() == null) {
            if (!StringUtils.INSTANCE.isEmpty((CharSequence) r.getNumberOfItemsCopied())) {
                copiedCount = Integer.parseInt(r.getNumberOfItemsCopied());
            }
            if (copiedCount == 0) {
                if (StringUtils.INSTANCE.isEmpty((CharSequence) r.getWarningMessage())) {
                    this.mView.showNoOrdersCopiedSnackbar();
                } else {
                    SchoolCalendarContract.View view = this.mView;
                    String warningMessage = r.getWarningMessage();
                    if (warningMessage == null) {
                        Intrinsics.throwNpe();
                    }
                    view.showErrorSnackbar(warningMessage);
                }
            } else {
                if (StringUtils.INSTANCE.isEmpty((CharSequence) r.getWarningMessage())) {
                    this.mView.showOrdersCopiedSnackbar(copiedCount);
                } else {
                    SchoolCalendarContract.View view = this.mView;
                    String warningMessage = r.getWarningMessage();
                    if (warningMessage == null) {
                        Intrinsics.throwNpe();
                    }
                    view.showErrorSnackbar(warningMessage);
                }
                BusProvider.INSTANCE.getEventBus().post(new CartUpdatedEvent());
            }
        } else {
            OrbiscomError error = r.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            if (error.isSessionExpired()) {
                tryingToCopyOrder = true;
                this.mView.showLoginDialog(getUserRepo().getCachedUserName());
            } else {
                StringUtils utils = StringUtils.INSTANCE;
                OrbiscomError errorForCheck = r.getError();
                if (errorForCheck == null) {
                    Intrinsics.throwNpe();
                }
                if (utils.isEmpty((CharSequence) errorForCheck.getErrorText())) {
                    this.mView.showErrorSnackbar();
                } else {
                    SchoolCalendarContract.View view = this.mView;
                    OrbiscomError errorForText = r.getError();
                    if (errorForText == null) {
                        Intrinsics.throwNpe();
                    }
                    view.showErrorSnackbar(errorForText.getErrorText());
                }
            }
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onEvent(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse r) throws java.lang.Throwable {
        Intrinsics.checkParameterIsNotNull(r, "r");
        this.mView.dismissProgress();
        if (r.getError() == null) {
            this.orderCalendarModel = OrderCalendarUIMapper.INSTANCE.transform(r);
            OrderCalendarModel calendarModel = this.orderCalendarModel;
            if (calendarModel == null) {
                Intrinsics.throwNpe();
            }
            calendarModel.setBeneficiaries(beneficiaryModels);
            OrderCalendarModel calendarForCheck = this.orderCalendarModel;
            if (calendarForCheck == null) {
                Intrinsics.throwNpe();
            }
            if (calendarForCheck.getDaylist() != null) {
                OrderCalendarModel calendarForDays = this.orderCalendarModel;
                if (calendarForDays == null) {
                    Intrinsics.throwNpe();
                }
                List<DayModel> daylist = calendarForDays.getDaylist();
                if (daylist == null) {
                    Intrinsics.throwNpe();
                }
                if (daylist.size() >= 10) {
                    SchoolCalendarContract.View view = this.mView;
                    OrderCalendarModel calendarForView = this.orderCalendarModel;
                    if (calendarForView == null) {
                        Intrinsics.throwNpe();
                    }
                    view.populateWeek(calendarForView);
                    return;
                }
            }
            this.mView.closeScreen();
        } else {
            OrbiscomError error = r.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            if (error.isSessionExpired()) {
                this.mView.showLoginDialog(getUserRepo().getCachedUserName());
            }
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onEvent(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (tryingToCopyOrder) {
            onRepeatOrderConfirmed();
        } else if (tryingToLoadTransactionDetails) {
            loadTransactionDetails();
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onEvent(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        if (!tryingToLoadTransactionDetails) {
            return;
        }
        mView.dismissProgress();
        tryingToLoadTransactionDetails = false;
        if (r.getError() == null) {
            if (r.getSummaryList() != null) {
                List<TransactionSummary> summaryList = r.getSummaryList();
                if (summaryList == null) {
                    Intrinsics.throwNpe();
                }
                if (!summaryList.isEmpty()) {
                    if (getQkrLib().getTransactionWithId(this.transactionId) != null) {
                        QkRLib qkrLib = getQkrLib();
                        String transactionId = this.transactionId;
                        List<TransactionSummary> summariesForUpdate = r.getSummaryList();
                        if (summariesForUpdate == null) {
                            Intrinsics.throwNpe();
                        }
                        qkrLib.updateTransactionWithId(transactionId, summariesForUpdate.get(0));
                    }
                    ReceiptModelUIMapper mapper = ReceiptModelUIMapper.INSTANCE;
                    List<TransactionSummary> summariesForReceipt = r.getSummaryList();
                    if (summariesForReceipt == null) {
                        Intrinsics.throwNpe();
                    }
                    ReceiptModel model = mapper.transform(summariesForReceipt.get(0));
                    if (model != null) {
                        mView.navigateToReceipt(model);
                    }
                }
            }
        } else {
            OrbiscomError error = r.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            if (error.isSessionExpired()) {
                tryingToLoadTransactionDetails = true;
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            }
        }
    }
    
    @org.greenrobot.eventbus.Subscribe()
    public final void onEvent(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.common.event.CartUpdatedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        updateCheckout();
        getOrderCalendar();
    }
    
    @kotlin.Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0005"}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarPresenter$Companion;", "", "()V", "DATE_FORMAT", "", "app_qkrProdKms"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
