package com.sylatix.labs.qkr.screen.merchant.pat.bill.split;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.SplitCartItemResponse;
import com.sylatix.labs.qkr.api.response.SplitCartResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.CartItemSplitModel;
import com.sylatix.labs.qkr.common.model.CartUserModel;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;
import com.sylatix.labs.qkr.util.SplitUsersComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\b\0\u0018\0 \u001d2\u00020\u00012\u00020\u0002:\u0001\u001dB\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\u000fH\u0016J\b\u0010\u0011\u001a\u00020\u000fH\u0016J\b\u0010\u0012\u001a\u00020\u000fH\u0016J\u0010\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0014\u001a\u00020\u0015H\u0007J\u0010\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0014\u001a\u00020\u0016H\u0007J\b\u0010\u0017\u001a\u00020\u000fH\u0016J\b\u0010\u0018\u001a\u00020\u000fH\u0016J\b\u0010\u0019\u001a\u00020\u000fH\u0016J\b\u0010\u001a\u001a\u00020\u000fH\u0016J\b\u0010\u001b\u001a\u00020\u000fH\u0002J\b\u0010\u001c\u001a\u00020\u000fH\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/split/SplitBillPresenter;",
        "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;",
        "Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/split/SplitBillContract$UserActionsListener;", "qkrLib",
        "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView",
        "Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/split/SplitBillContract$View;",
        "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/split/SplitBillContract$View;)V",
        "editMode", "", "otherUsersCount", "", "splitBill", "usersCount", "onAddUserClick", "", "onCreate",
        "onDeleteSplitClick", "onDestroy", "onEvent", "r",
        "Lcom/sylatix/labs/qkr/api/response/SplitCartItemResponse;",
        "Lcom/sylatix/labs/qkr/api/response/SplitCartResponse;", "onRemoveUserClick", "onSplitClick",
        "onUserSelected", "resetOtherUsers", "setupOtherUsersSection", "setupSplitButtonAndSplitAmount", "Companion",
        "app_qkrProdKms"})
public final class SplitBillPresenter extends BaseUserPresenter implements SplitBillContract.UserActionsListener {
   private boolean editMode;
   private int otherUsersCount;
   private boolean splitBill;
   private int usersCount;
   private final SplitBillContract.View mView;
   private static final int MAX_NON_QKR_USERS = 10;
   public static final SplitBillPresenter.Companion Companion_2 = new SplitBillPresenter.Companion((DefaultConstructorMarker)null);

   public SplitBillPresenter(QkRLib qkrLib, SplitBillContract.View mView) {
      super(qkrLib, (Presenter.View)mView);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }

   public void onCreate() {
      super.onCreate();
      BusProvider.INSTANCE.getEventBus().register(this);
      this.mView.setUserActionsListener(this);
      this.splitBill = this.mView.isSplitBill();
      this.mView.setupToolbar(this.splitBill);
      List<CartUserModel> splitFriends = this.mView.getSplitFriends();
      Collection<CartUserModel> visibleFriends = new ArrayList<>();

      // keep only the friends that are not gone
      for(CartUserModel friend : splitFriends) {
         if(!friend.isGone()) {
            visibleFriends.add(friend);
         }
      }

      List friends = (List)visibleFriends;
      Collections.sort(friends, (Comparator)(new SplitUsersComparator(this.getUserRepo().getCachedUserName())));
      HashMap<String, Boolean> selectedUsers = new HashMap<>();
      if(this.splitBill) {
         this.mView.setupLabelsForSplitBill(Utils.INSTANCE.getFormattedMUAmount(this.mView.getAmountMinorUnits(), this.mView.getCurrency()));

         for(CartUserModel friend : visibleFriends) {
            String id = friend.getExtUserId();
            if(id != null) {
               selectedUsers.put(id, Boolean.valueOf(true));
            }
         }

         this.usersCount = friends.size();
         this.otherUsersCount = 0;
      } else {
         CartItemModel cartItem = this.mView.getCartItem();
         if(cartItem != null) {
            String itemName = cartItem.getProductName();
            if(itemName != null) {
               String formattedAmountCurrency = cartItem.getFormattedAmount();
               if(formattedAmountCurrency != null) {
                  this.mView.setupLabelsForSplitItem(itemName, formattedAmountCurrency);
               }
            }

            if(cartItem.getNumSplits() > 0) {
               this.editMode = true;
               List<CartItemSplitModel> cartItemSplitModels = cartItem.getCartItemSplitModels();
               this.usersCount = cartItemSplitModels != null?cartItemSplitModels.size():0;
               this.otherUsersCount = cartItem.getNumSplits() - this.usersCount;
               if(cartItemSplitModels != null) {
                  for(CartItemSplitModel cartItemSplitModel : cartItemSplitModels) {
                     String userId = cartItemSplitModel.getUserId();
                     selectedUsers.put(userId, Boolean.valueOf(true));
                  }
               }
            } else {
               String userId = splitFriends.get(0).getExtUserId();
               if(userId != null) {
                  selectedUsers.put(userId, Boolean.valueOf(true));
               }

               this.usersCount = 1;
               this.otherUsersCount = 0;
            }
         }
      }

      this.mView.setupSplitFriends(friends, (Map)selectedUsers, this.getUserRepo().getCachedUserName());
      this.setupOtherUsersSection();
      this.setupSplitButtonAndSplitAmount();
   }

   private final void setupOtherUsersSection() {
      this.mView.setOtherUsersCount(this.otherUsersCount);
      if(this.otherUsersCount > 0) {
         this.mView.enableRemoveUserButton();
         if(this.otherUsersCount < Companion_2.getMAX_NON_QKR_USERS()) {
            this.mView.enableAddUserButton();
         } else {
            this.otherUsersCount = Companion_2.getMAX_NON_QKR_USERS();
            this.mView.disableAddUserButton();
         }
      } else {
         this.otherUsersCount = 0;
         this.mView.disableRemoveUserButton();
         this.mView.enableAddUserButton();
      }

   }

   public void onDestroy() {
      super.onDestroy();
      BusProvider.INSTANCE.getEventBus().unregister(this);
   }

   public void onSplitClick() {
      this.mView.showProgress();
      String cartId;
      if(this.splitBill) {
         cartId = this.mView.getCartId();
         if(cartId != null) {
            QkRLib qkrLib = this.getQkrLib();
            String numSplits = String.valueOf(this.otherUsersCount + this.usersCount);
            List<String> selectedFriends = this.mView.getSplitFriendsSelected();
            qkrLib.splitBill(cartId, numSplits, selectedFriends);
         }
      } else {
         String cartItemId;
         CartItemModel itemModel;
         if(this.editMode) {
            itemModel = this.mView.getCartItem();
            if(itemModel != null) {
               cartItemId = itemModel.getCartItemId();
               if(cartItemId != null) {
                  QkRLib qkrLib = this.getQkrLib();
                  String numSplits = String.valueOf(this.otherUsersCount + this.usersCount);
                  List<String> selectedFriends = this.mView.getSplitFriendsSelected();
                  qkrLib.updateSplitBillItemCost(cartItemId, numSplits, selectedFriends);
               }
            }
         } else {
            itemModel = this.mView.getCartItem();
            if(itemModel != null) {
               cartItemId = itemModel.getCartItemId();
               if(cartItemId != null) {
                  QkRLib qkrLib = this.getQkrLib();
                  String numSplits = String.valueOf(this.otherUsersCount + this.usersCount);
                  List<String> selectedFriends = this.mView.getSplitFriendsSelected();
                  qkrLib.splitBillItemCost(cartItemId, numSplits, selectedFriends);
               }
            }
         }
      }

   }

   public void onAddUserClick() {
      ++this.otherUsersCount;
      this.setupOtherUsersSection();
      this.setupSplitButtonAndSplitAmount();
   }

   public void onRemoveUserClick() {
      --this.otherUsersCount;
      this.setupOtherUsersSection();
      this.setupSplitButtonAndSplitAmount();
   }

   public void resetOtherUsers() {
      this.otherUsersCount = 0;
      this.setupOtherUsersSection();
      this.setupSplitButtonAndSplitAmount();
   }

   public void onUserSelected() {
      this.setupSplitButtonAndSplitAmount();
   }

   public void onDeleteSplitClick() {
      CartItemModel itemModel = this.mView.getCartItem();
      if(itemModel != null) {
         String cartItemId = itemModel.getCartItemId();
         if(cartItemId != null) {
            this.mView.showProgress();
            this.getQkrLib().updateSplitBillItemCost(cartItemId, "0", (List<String>)null);
         }
      }

   }

   private final void setupSplitButtonAndSplitAmount() {
      this.usersCount = this.mView.getNumSplits();
      int totalCount = this.otherUsersCount + this.usersCount;
      if(totalCount < 2) {
         this.mView.disableButtonSplit(this.splitBill);
         this.mView.hideFriendsSplitAmount();
      } else {
         this.mView.setupButtonSplit(this.splitBill, String.valueOf(totalCount));
         String formattedSplitAmount;
         if(this.splitBill) {
            formattedSplitAmount = Utils.INSTANCE.getFormattedMUSplitAmount(this.mView.getAmountMinorUnits(), this.mView.getCurrency(), totalCount);
         } else {
            CartItemModel cartItem = this.mView.getCartItem();
            String amountMinorUnits = cartItem != null?cartItem.getAmountMinorUnits():null;
            CartItemModel currencyItem = this.mView.getCartItem();
            formattedSplitAmount = Utils.INSTANCE.getFormattedMUSplitAmount(amountMinorUnits, currencyItem != null?currencyItem.getCurrency():null, totalCount);
         }
         this.mView.showFriendsSplitAmount(formattedSplitAmount);
      }
   }

   @Subscribe
   public final void onEvent(SplitCartItemResponse r) {
      Intrinsics.checkParameterIsNotNull(r, "r");
      this.mView.dismissProgress();
      if(r.getError() == null) {
         this.mView.closeScreenAndReload();
      } else {
         SplitBillContract.View view = this.mView;
         OrbiscomError error = r.getError();
         if(error == null) {
            Intrinsics.throwNpe();
         }

         String errorText = error.getErrorText();
         view.showErrorSnackBar(errorText);
      }

   }

   @Subscribe
   public final void onEvent(SplitCartResponse r) {
      Intrinsics.checkParameterIsNotNull(r, "r");
      this.mView.dismissProgress();
      if(r.getError() == null) {
         this.mView.closeScreenAndReload();
      } else {
         SplitBillContract.View view = this.mView;
         OrbiscomError error = r.getError();
         if(error == null) {
            Intrinsics.throwNpe();
         }

         String errorText = error.getErrorText();
         view.showErrorSnackBar(errorText);
      }

   }

   @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007",
      d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bill/split/SplitBillPresenter$Companion;", "", "()V", "MAX_NON_QKR_USERS", "", "getMAX_NON_QKR_USERS", "()I", "app_qkrProdKms"}
   )
   public static final class Companion {
      private final int getMAX_NON_QKR_USERS() {
         return SplitBillPresenter.MAX_NON_QKR_USERS;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
