package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedCart;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
      d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
      d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/DorvoMexMapContract$View;)V", "onConfirmLocationClicked", "", "onCreate", "app_qkrProdKms"}
)
public final class DorvoMexMapPresenter extends Presenter implements DorvoMexMapContract.UserActionsListener {
   private final DorvoMexMapContract.View mView;

   public DorvoMexMapPresenter(QkRLib qkrLib, DorvoMexMapContract.View mView) {
      super(qkrLib, (Presenter.View)mView);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.mView.setUserActionsListener((DorvoMexMapContract.UserActionsListener)this);
      StringUtils stringUtils = StringUtils.INSTANCE;
      String venueId = this.mView.getVenueId();
      if(stringUtils.isEmpty((CharSequence)venueId)) {
         this.mView.closeScreen();
      } else {
         String merchantName = (String)null;
         String locName = (String)null;
         // Falls back to the opened cart when no opened merchant is available
         boolean fromMerchant = false;
         if(this.getQkrLib().getOpenedMerchant() != null) {
            OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
            if(openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            if(openedMerchant.getMerchant() != null) {
               fromMerchant = true;
               openedMerchant = this.getQkrLib().getOpenedMerchant();
               if(openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               Merchant merchant = openedMerchant.getMerchant();
               if(merchant == null) {
                  Intrinsics.throwNpe();
               }

               merchantName = merchant.getMerchantName();
               openedMerchant = this.getQkrLib().getOpenedMerchant();
               if(openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               merchant = openedMerchant.getMerchant();
               if(merchant == null) {
                  Intrinsics.throwNpe();
               }

               locName = merchant.getLocName();
            }
         }

         if(!fromMerchant && this.getQkrLib().getOpenedCart() != null) {
            OpenedCart openedCart = this.getQkrLib().getOpenedCart();
            if(openedCart == null) {
               Intrinsics.throwNpe();
            }

            if(openedCart.getCart() != null) {
               openedCart = this.getQkrLib().getOpenedCart();
               if(openedCart == null) {
                  Intrinsics.throwNpe();
               }

               Cart cart = openedCart.getCart();
               if(cart == null) {
                  Intrinsics.throwNpe();
               }

               merchantName = cart.getMerchantName();
               openedCart = this.getQkrLib().getOpenedCart();
               if(openedCart == null) {
                  Intrinsics.throwNpe();
               }

               cart = openedCart.getCart();
               if(cart == null) {
                  Intrinsics.throwNpe();
               }

               locName = cart.getMerchantLocation();
            }
         }

         if(merchantName != null && locName != null) {
            this.mView.setupToolbar(merchantName, locName);
         }

         DorvoMexMapContract.View view = this.mView;
         venueId = this.mView.getVenueId();
         if(venueId == null) {
            Intrinsics.throwNpe();
         }

         view.loadAirport(venueId, this.mView.getSearchFilter());
         view = this.mView;
         venueId = this.mView.getVenueId();
         if(venueId == null) {
            Intrinsics.throwNpe();
         }

         view.setCurrentPosition(venueId, this.mView.getBuildingId(), this.mView.getFloorId(), this.mView.getStartMapLat(), this.mView.getStartMapLng());
      }
   }

   @Override
   public void onConfirmLocationClicked() {
      this.mView.onConfirmLocationClicked();
   }
}
