package com.sylatix.labs.qkr.screen.merchant.pat.bill;

import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/BillContract;", "", "UserActionsListener", "View", "app_qkrProdKms"})
public interface BillContract {

    @Metadata(d1 = {"\u0000Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\t\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u001c\bf\u0018\u00002\u00020\u0001J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bH&J\b\u0010\r\u001a\u00020\tH&J\b\u0010\u000e\u001a\u00020\tH&J\b\u0010\u000f\u001a\u00020\tH&J\b\u0010\u0010\u001a\u00020\tH&J:\u0010\u0011\u001a\u00020\t2\u0006\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u0013\u001a\u00020\u00032\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00160\u00152\b\u0010\u0017\u001a\u0004\u0018\u00010\u00032\b\u0010\u0018\u001a\u0004\u0018\u00010\u0003H&J\u001e\u0010\u0019\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\u001b2\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00160\u0015H&J\u0010\u0010\u001d\u001a\u00020\t2\u0006\u0010\u001e\u001a\u00020\u001fH&J\u0010\u0010 \u001a\u00020\t2\u0006\u0010!\u001a\u00020\"H&J6\u0010#\u001a\u00020\t2\f\u0010$\u001a\b\u0012\u0004\u0012\u00020%0\u00152\u0006\u0010&\u001a\u00020\'2\u0006\u0010(\u001a\u00020\u00032\u0006\u0010)\u001a\u00020\u000b2\u0006\u0010*\u001a\u00020\u000bH&J\u001e\u0010+\u001a\u00020\t2\u0006\u0010&\u001a\u00020\'2\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00160\u0015H&J\u0010\u0010,\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\u0003H&J\u0018\u0010-\u001a\u00020\t2\u0006\u0010.\u001a\u00020/2\u0006\u00100\u001a\u00020\u0003H&J\u0010\u00101\u001a\u00020\t2\u0006\u00102\u001a\u00020\u0003H&J\u0018\u00103\u001a\u00020\t2\u0006\u00104\u001a\u00020\u00032\u0006\u00105\u001a\u00020/H&J\b\u00106\u001a\u00020\tH&J\u001a\u00107\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\u00032\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&J\b\u00108\u001a\u00020\tH&J\b\u00109\u001a\u00020\tH&J\u0010\u0010:\u001a\u00020\t2\u0006\u0010;\u001a\u00020/H&J\u0010\u0010<\u001a\u00020\t2\u0006\u0010=\u001a\u00020\u0003H&J\u0010\u0010>\u001a\u00020\t2\u0006\u00102\u001a\u00020/H&J\u0010\u0010>\u001a\u00020\t2\u0006\u00102\u001a\u00020\u0003H&J\b\u0010?\u001a\u00020\tH&J \u0010@\u001a\u00020\t2\u0006\u0010;\u001a\u00020/2\u0006\u0010A\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u001bH&J\u0010\u0010B\u001a\u00020\t2\u0006\u0010C\u001a\u00020\u0003H&J\u0010\u0010D\u001a\u00020\t2\u0006\u0010E\u001a\u00020\u0003H&J\u0010\u0010F\u001a\u00020\t2\u0006\u0010E\u001a\u00020\u0003H&J\u0018\u0010G\u001a\u00020\t2\u0006\u0010H\u001a\u00020/2\u0006\u0010I\u001a\u00020/H&J\b\u0010J\u001a\u00020\tH&R\u0014\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005R\u0014\u0010\u0006\u001a\u0004\u0018\u00010\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\u0005\u00a8\u0006K"}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/BillContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "featureType", "", "getFeatureType", "()Ljava/lang/String;", "tableNumber", "getTableNumber", "closeScreen", "", "hasError", "", "orderComplete", "dismissRefreshProgress", "hideBillSection", "hideCheckedInSection", "hideCheckoutValue", "navigateToSplitBill", "splitBill", "cartId", "users", "", "Lcom/sylatix/labs/qkr/common/model/CartUserModel;", "currency", "amountMinorUnits", "navigateToSplitCostOfItem", "cartItemModel", "Lcom/sylatix/labs/qkr/common/model/CartItemModel;", "cartUserModels", "setUserActionsListener", "actionsListener", "Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/BillContract$UserActionsListener;", "setupToolbar", "merchantModel", "Lcom/sylatix/labs/qkr/common/model/MerchantModel;", "showBillSection", "filteredList", "Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/model/BillItemsGroupModel;", "cartModel", "Lcom/sylatix/labs/qkr/common/model/CartModel;", "currentUser", "showUnpaidOnly", "claimByItemEnabled", "showCheckedInSection", "showCheckout", "showCheckoutValue", "itemCount", "", "total", "showErrorSnackBar", "msg", "showItemsAddedMessage", "userName", "numberOfProductsAdded", "showMenuErrorSnackBar", "showMenuPage", "showNewHostMessage", "showProgress", "showProgressForItem", "position", "showReadyForPaymentNotification", "amount", "showSnackBar", "showTooltip", "showUnclaimDialog", "productName", "showUnclaimGroupDialog", "groupTitle", "showUserJoinedMessage", "user", "showUserLeftMessage", "startTimerForPolling", "initialDelay", "delay", "stopTimerForPolling", "app_qkrProdKms"})
    public static abstract interface View extends com.sylatix.labs.qkr.util.Presenter.View {

        public abstract void navigateToSplitBill(boolean splitBill, @org.jetbrains.annotations.NotNull()
                java.lang.String cartId, @org.jetbrains.annotations.NotNull()
                java.util.List<com.sylatix.labs.qkr.common.model.CartUserModel> users, @org.jetbrains.annotations.Nullable()
                java.lang.String currency, @org.jetbrains.annotations.Nullable()
                java.lang.String amountMinorUnits);

        public abstract void showNewHostMessage();

        public abstract void stopTimerForPolling();

        @org.jetbrains.annotations.Nullable()
        public abstract java.lang.String getFeatureType();

        public abstract void showMenuPage(@org.jetbrains.annotations.NotNull()
                java.lang.String cartId, @org.jetbrains.annotations.Nullable()
                java.lang.String featureType);

        public abstract void startTimerForPolling(int initialDelay, int delay);

        public abstract void showSnackBar(@org.jetbrains.annotations.NotNull()
                                          java.lang.String msg);

        public abstract void setupToolbar(@org.jetbrains.annotations.NotNull()
                                          com.sylatix.labs.qkr.common.model.MerchantModel merchantModel);

        public abstract void showReadyForPaymentNotification(@org.jetbrains.annotations.NotNull()
                                                             java.lang.String amount);

        public abstract void hideCheckoutValue();

        public abstract void showBillSection(@org.jetbrains.annotations.NotNull()
                                             java.util.List<com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel> filteredList,
                                             @org.jetbrains.annotations.NotNull()
                                             com.sylatix.labs.qkr.common.model.CartModel cartModel,
                                             @org.jetbrains.annotations.NotNull()
                                             java.lang.String currentUser,
                                             boolean showUnpaidOnly,
                                             boolean claimByItemEnabled);

        public abstract void showUserLeftMessage(@org.jetbrains.annotations.NotNull()
                                                 java.lang.String user);

        public abstract void showErrorSnackBar(@org.jetbrains.annotations.NotNull()
                                               java.lang.String msg);

        public abstract void showMenuErrorSnackBar();

        public abstract void navigateToSplitCostOfItem(@org.jetbrains.annotations.NotNull()
                                                               com.sylatix.labs.qkr.common.model.CartItemModel cartItemModel,
                                                       @org.jetbrains.annotations.NotNull()
                                                               java.util.List<com.sylatix.labs.qkr.common.model.CartUserModel> cartUserModels);

        public abstract void showProgress();

        public abstract void showCheckoutValue(int itemCount,
                                               @org.jetbrains.annotations.NotNull()
                                                       java.lang.String total);

        public abstract void showCheckout(@org.jetbrains.annotations.NotNull()
                                                  java.lang.String checkoutValue);

        public abstract void hideBillSection();

        public abstract void showUnclaimGroupDialog(@org.jetbrains.annotations.NotNull()
                                                            java.lang.String groupTitle);

        public abstract void dismissRefreshProgress();

        public abstract void showItemsAddedMessage(@org.jetbrains.annotations.NotNull()
                                                   java.lang.String userName,
                                                   int numberOfProductsAdded);

        public abstract void showUserJoinedMessage(@org.jetbrains.annotations.NotNull()
                                                   java.lang.String user);

        public abstract void showUnclaimDialog(int position,
                                               @org.jetbrains.annotations.NotNull()
                                                       java.lang.String productName,
                                               @org.jetbrains.annotations.NotNull()
                                                       com.sylatix.labs.qkr.common.model.CartItemModel cartItemModel);

        public abstract void showProgressForItem(int position);

        public abstract void closeScreen(boolean hasError,
                                         boolean orderComplete);

        @org.jetbrains.annotations.Nullable()
        public abstract java.lang.String getTableNumber();

        public abstract void showTooltip();

        public abstract void showSnackBar(int msg);

        public abstract void setUserActionsListener(@org.jetbrains.annotations.NotNull()
                                                            com.sylatix.labs.qkr.screen.merchant.pat.bill.BillContract.UserActionsListener actionsListener);

        public abstract void showCheckedInSection(@org.jetbrains.annotations.NotNull()
                                                          com.sylatix.labs.qkr.common.model.CartModel cartModel,
                                                  @org.jetbrains.annotations.NotNull()
                                                          java.util.List<com.sylatix.labs.qkr.common.model.CartUserModel> cartUserModels);

        public abstract void hideCheckedInSection();

        @Metadata()
        public static final class DefaultImpls {

            public static void dismissProgress(@org.jetbrains.annotations.NotNull()
                                               View $this) {
                Presenter.View.DefaultImpls.dismissProgress($this);
            }

            public static void showLoginDialog(@org.jetbrains.annotations.NotNull()
                                               View $this, @org.jetbrains.annotations.NotNull()
                                                       java.lang.String username) {
                Presenter.View.DefaultImpls.showLoginDialog($this, username);
            }
        }
    }

    @Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0012\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH&J\u0010\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\rH&J\u0010\u0010\u000e\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\rH&J\u0012\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\rH&J\b\u0010\u0012\u001a\u00020\u0006H&J\b\u0010\u0013\u001a\u00020\u0006H&J\b\u0010\u0014\u001a\u00020\u0006H&J\u0018\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0016\u001a\u00020\u0001H&J\b\u0010\u0017\u001a\u00020\u0006H&J\b\u0010\u0018\u001a\u00020\u0006H&J\b\u0010\u0019\u001a\u00020\u0006H&J\u0010\u0010\u001a\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\nH&J\b\u0010\u001b\u001a\u00020\u0006H&J\u0010\u0010\u001c\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\nH&J\b\u0010\u001d\u001a\u00020\u0006H&J\b\u0010\u001e\u001a\u00020\u0006H&J\u0010\u0010\u001f\u001a\u00020\u00062\u0006\u0010 \u001a\u00020\u0003H&J\u0010\u0010!\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\rH&R\u0012\u0010\u0002\u001a\u00020\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0002\u0010\u0004\u00a8\u0006\""}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/BillContract$UserActionsListener;", "", "isOrderAtTableEnabled", "", "()Z", "claim", "", "position", "", "cartItemModel", "Lcom/sylatix/labs/qkr/common/model/CartItemModel;", "claimGroup", "groupTitle", "", "confirmUnclaimGroup", "getCartUser", "Lcom/sylatix/labs/qkr/common/model/CartUserModel;", "userId", "onAddToOrderClick", "onAllItemsClick", "onCheckoutClick", "onItemClick", "object", "onProductAdded", "onRefresh", "onResetBillClick", "onResetSplitClick", "onSplitBillClick", "onSplitCostClick", "onSplitSuccess", "onUnpaidItemsClick", "reloadCart", "showProgress", "unclaimGroup", "app_qkrProdKms"})
    public static abstract interface UserActionsListener {

        public abstract void claim(int position, @org.jetbrains.annotations.NotNull()
                com.sylatix.labs.qkr.common.model.CartItemModel cartItemModel);

        public abstract void onUnpaidItemsClick();

        public abstract void confirmUnclaimGroup(@org.jetbrains.annotations.NotNull()
                java.lang.String groupTitle);

        public abstract boolean isOrderAtTableEnabled();

        public abstract void onCheckoutClick();

        public abstract void onResetSplitClick(@org.jetbrains.annotations.NotNull()
                com.sylatix.labs.qkr.common.model.CartItemModel cartItemModel);

        @org.jetbrains.annotations.Nullable()
        public abstract com.sylatix.labs.qkr.common.model.CartUserModel getCartUser(@org.jetbrains.annotations.NotNull()
                java.lang.String userId);

        public abstract void onSplitCostClick(@org.jetbrains.annotations.NotNull()
                com.sylatix.labs.qkr.common.model.CartItemModel cartItemModel);

        public abstract void onAddToOrderClick();

        public abstract void unclaimGroup(@org.jetbrains.annotations.NotNull()
                java.lang.String groupTitle);

        public abstract void onSplitSuccess();

        public abstract void onItemClick(int position, @org.jetbrains.annotations.NotNull()
                java.lang.Object object);

        public abstract void onResetBillClick();

        public abstract void onRefresh();

        public abstract void onProductAdded();

        public abstract void onAllItemsClick();

        public abstract void onSplitBillClick();

        public abstract void claimGroup(@org.jetbrains.annotations.NotNull()
                java.lang.String groupTitle);

        public abstract void reloadCart(boolean showProgress);
    }
}
