package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex;

import android.arch.lifecycle.LifecycleOwner;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.api.data.DorvoMexInfo;
import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrderAheadInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.sylatix.labs.qkr.api.data.SeatingPlanReference;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.SetUserSeatForOutletResponse;
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel;
import com.sylatix.labs.qkr.common.model.MerchantModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.MerchantHeaderModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsPresenter;
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.MerchantSeatDorvoMexMapContract.UserActionsListener;
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.MerchantSeatDorvoMexMapContract.View;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

@Metadata(
   d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u0000\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\u0011H\u0016J\b\u0010\u0013\u001a\u00020\u0011H\u0016J\u0010\u0010\u0014\u001a\u00020\u00112\u0006\u0010\u0015\u001a\u00020\u0016H\u0007J\u0010\u0010\u0014\u001a\u00020\u00112\u0006\u0010\u0015\u001a\u00020\u0017H\u0007J\u0010\u0010\u0014\u001a\u00020\u00112\u0006\u0010\u0015\u001a\u00020\u0018H\u0007J\b\u0010\u0019\u001a\u00020\u0011H\u0016J\b\u0010\u001a\u001a\u00020\u0011H\u0016J\b\u0010\u001b\u001a\u00020\u0011H\u0016J\b\u0010\u001c\u001a\u00020\u0011H\u0016J\u0010\u0010\u001d\u001a\u00020\u00112\u0006\u0010\u001e\u001a\u00020\u000bH\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u001f"},
   d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/MerchantSeatDorvoMexMapPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/marcomms/MerchantWithMarcommsPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/MerchantSeatDorvoMexMapContract$UserActionsListener;", "apiLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/MerchantSeatDorvoMexMapContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/seat/dorvomex/MerchantSeatDorvoMexMapContract$View;)V", "activityPaused", "", "currentLocation", "", "dorvoMexOptions", "Lcom/sylatix/labs/qkr/api/data/DorvoMexInfo;", "merchantModel", "Lcom/sylatix/labs/qkr/common/model/MerchantModel;", "onConfirmLocationClicked", "", "onCreate", "onDestroy", "onEvent", "event", "Lcom/sylatix/labs/qkr/api/response/GetFullOutletInfoResponse;", "Lcom/sylatix/labs/qkr/api/response/GetMenuResponse;", "Lcom/sylatix/labs/qkr/api/response/SetUserSeatForOutletResponse;", "onMapReady", "onPause", "onResume", "onSeatConfirmed", "onUserLocationUpdated", "location", "app_qkrProdKms"}
)
public final class MerchantSeatDorvoMexMapPresenter extends MerchantWithMarcommsPresenter implements UserActionsListener {
   private MerchantModel merchantModel;
   private DorvoMexInfo dorvoMexOptions;
   private String currentLocation;
   private boolean activityPaused;
   private final MerchantSeatDorvoMexMapContract.View mView;

   public void onCreate() {
      super.onCreate();
      BusProvider.INSTANCE.getEventBus().register(this);
      this.mView.setUserActionsListener((UserActionsListener)this);
      if (this.getQkrLib().getOpenedMerchant() != null) {
         OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         if (openedMerchant.getMerchant() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            this.dorvoMexOptions = openedMerchant.getDorvoMexInfo();
            MerchantModelUIMapper.Companion modelMapper = MerchantModelUIMapper.Companion;
            OpenedMerchant opened = this.getQkrLib().getOpenedMerchant();
            if (opened == null) {
               Intrinsics.throwNpe();
            }

            this.merchantModel = modelMapper.transform(opened.getMerchant());
            if (this.dorvoMexOptions == null) {
               this.mView.closeScreen();
               return;
            }

            this.mView.setupToolbar();
            MerchantSeatDorvoMexMapContract.View view = this.mView;
            MerchantHeaderModelUIMapper headerMapper = MerchantHeaderModelUIMapper.INSTANCE;
            opened = this.getQkrLib().getOpenedMerchant();
            if (opened == null) {
               Intrinsics.throwNpe();
            }

            Merchant merchant = opened.getMerchant();
            opened = this.getQkrLib().getOpenedMerchant();
            if (opened == null) {
               Intrinsics.throwNpe();
            }

            OutletInfo outletInfo = opened.getOutletInfo();
            if (outletInfo == null) {
               Intrinsics.throwNpe();
            }

            MerchantHeaderModel headerModel = headerMapper.transform(merchant, outletInfo.getOpeningInfo());
            if (headerModel == null) {
               Intrinsics.throwNpe();
            }

            view.setUpMerchantHeader(headerModel);
            this.mView.loadMap();
            return;
         }
      }

      this.mView.closeScreen();
   }

   public void onResume() {
      super.onResume();
      this.activityPaused = false;
   }

   public void onPause() {
      super.onPause();
      this.activityPaused = true;
   }

   public void onDestroy() {
      super.onDestroy();
      BusProvider.INSTANCE.getEventBus().unregister(this);
   }

   public void onSeatConfirmed() {
      this.mView.showProgress();
      Map seatInfo = (Map)(new HashMap(1));
      String location = this.currentLocation;
      if (location != null) {
         seatInfo.put(Constants.INSTANCE.getLOCUS_LABS_SEAT_LEVEL_PLACEHOLDER(), location);
      }

      QkRLib qkrLib = this.getQkrLib();
      MerchantModel model = this.merchantModel;
      if (model == null) {
         Intrinsics.throwNpe();
      }

      qkrLib.setUserSeatForOutlet(model.getOutletId(), seatInfo);
   }

   public void onMapReady() {
      MerchantSeatDorvoMexMapContract.View view = this.mView;
      DorvoMexInfo options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      String airportId = options.getDorvoMexAirportID();
      if (airportId == null) {
         Intrinsics.throwNpe();
      }

      options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      String buildingId = options.getDorvoMexBuildingID();
      options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      String floorId = options.getDorvoMexFloorID();
      options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      Double startLat = Double.parseDouble(options.getDorvoMexStartMapLat());
      options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      Double startLng = Double.parseDouble(options.getDorvoMexStartMapLng());
      options = this.dorvoMexOptions;
      if (options == null) {
         Intrinsics.throwNpe();
      }

      view.showMap(airportId, buildingId, floorId, startLat, startLng, options.getDorvoMexSearchFilter());
   }

   public void onUserLocationUpdated(String location) {
      Intrinsics.checkParameterIsNotNull(location, "location");
      this.currentLocation = location;
      this.mView.updateUserLocation(location);
   }

   public void onConfirmLocationClicked() {
      MerchantSeatDorvoMexMapContract.View view = this.mView;
      String location = this.currentLocation;
      if (location == null) {
         Intrinsics.throwNpe();
      }

      view.showDefaultConfirmDialog(location);
   }

   @Subscribe
   public final void onEvent(SetUserSeatForOutletResponse event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (event.getError() != null) {
         this.mView.dismissProgress();
         this.mView.showFailedToOpenMerchantError();
      } else {
         QkRLib qkrLib = this.getQkrLib();
         OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         Merchant merchant = openedMerchant.getMerchant();
         if (merchant == null) {
            Intrinsics.throwNpe();
         }

         String merchantId = merchant.getMerchantId();
         if (merchantId == null) {
            Intrinsics.throwNpe();
         }

         MerchantModel model = this.merchantModel;
         if (model == null) {
            Intrinsics.throwNpe();
         }

         String outletId = model.getOutletId();
         if (outletId == null) {
            Intrinsics.throwNpe();
         }

         qkrLib.getFullOutletInfo(merchantId, outletId);
      }
   }

   @Subscribe
   public final void onEvent(GetFullOutletInfoResponse event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      OpenedMerchant openedMerchant;
      if (this.activityPaused) {
         this.mView.dismissProgress();
      } else if (event.getError() != null) {
         this.mView.dismissProgress();
         this.mView.showFailedToOpenMerchantError();
      } else if (event.getOutletInfo() != null) {
         openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         openedMerchant.setOutletInfo(event.getOutletInfo());
         if (event.getPayAtTableInfo() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setPayAtTableInfo(event.getPayAtTableInfo());
         }

         if (event.getOrderAheadInfo() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setOrderAheadInfo(event.getOrderAheadInfo());
         }

         if (event.getBarTabInfo() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setBarTabInfo(event.getBarTabInfo());
         }

         if (event.getDorvoMexInfo() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setDorvoMexInfo(event.getDorvoMexInfo());
         }

         try {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            String seatingPlanJson = event.getSeatingPlanJson();
            if (seatingPlanJson == null) {
               Intrinsics.throwNpe();
            }

            List<SeatingPlanReference> seatingPlanReferences = event.getSeatingPlanReferences();
            if (seatingPlanReferences == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setUpSeatSelection(seatingPlanJson, seatingPlanReferences, event.getUserOutletSeat());
         } catch (Exception e) {
            Logger.e((Throwable)e);
         }

         if (!StringUtils.INSTANCE.isEmpty((CharSequence)event.getMaxAllowed())) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setMaxBeneficiariesAllowed(Integer.parseInt(event.getMaxAllowed()));
         }

         if (!StringUtils.INSTANCE.isEmpty((CharSequence)event.getBeneficiaryKind())) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setBeneficiaryKind(event.getBeneficiaryKind());
         }

         if (event.getFormSubmissions() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setFormSubmissions(event.getFormSubmissions());
         }

         if (event.getBeneficiaries() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setBeneficiaries(event.getBeneficiaries());
         }

         if (event.getDefinitions() != null) {
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            openedMerchant.setDefinitions(event.getDefinitions());
         }

         openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         // Prefer the order-ahead menu when the outlet defines one
         OrderAheadInfo orderAheadInfo;
         if (openedMerchant.getOrderAheadInfo() != null) {
            StringUtils stringUtils = StringUtils.INSTANCE;
            openedMerchant = this.getQkrLib().getOpenedMerchant();
            if (openedMerchant == null) {
               Intrinsics.throwNpe();
            }

            orderAheadInfo = openedMerchant.getOrderAheadInfo();
            if (orderAheadInfo == null) {
               Intrinsics.throwNpe();
            }

            if (!stringUtils.isEmpty((CharSequence)orderAheadInfo.getOrderAheadProdGroupId())) {
               QkRLib qkrLib = this.getQkrLib();
               LifecycleOwner owner = (LifecycleOwner)this;
               openedMerchant = this.getQkrLib().getOpenedMerchant();
               if (openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               orderAheadInfo = openedMerchant.getOrderAheadInfo();
               if (orderAheadInfo == null) {
                  Intrinsics.throwNpe();
               }

               String prodGroupId = orderAheadInfo.getOrderAheadProdGroupId();
               if (prodGroupId == null) {
                  Intrinsics.throwNpe();
               }

               openedMerchant = this.getQkrLib().getOpenedMerchant();
               if (openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               OutletInfo outletInfo = openedMerchant.getOutletInfo();
               if (outletInfo == null) {
                  Intrinsics.throwNpe();
               }

               String outletId = outletInfo.getOutletId();
               if (outletId == null) {
                  Intrinsics.throwNpe();
               }

               openedMerchant = this.getQkrLib().getOpenedMerchant();
               if (openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               orderAheadInfo = openedMerchant.getOrderAheadInfo();
               if (orderAheadInfo == null) {
                  Intrinsics.throwNpe();
               }

               qkrLib.getMenu(owner, prodGroupId, outletId, orderAheadInfo.getOrderAheadMenuVersion());
               return;
            }
         }

         openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         OutletInfo outletInfo = openedMerchant.getOutletInfo();
         if (outletInfo == null) {
            Intrinsics.throwNpe();
         }

         List<DepartmentInfo> departmentInfoList = outletInfo.getDepartmentInfoList();
         if (departmentInfoList == null) {
            Intrinsics.throwNpe();
         }

         if (departmentInfoList.get(0).getMenuInfoList() == null || ((Collection)departmentInfoList.get(0).getMenuInfoList()).isEmpty()) {
            this.mView.dismissProgress();
            this.mView.showFailedToOpenMerchantError();
            return;
         }

         openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         outletInfo = openedMerchant.getOutletInfo();
         if (outletInfo == null) {
            Intrinsics.throwNpe();
         }

         departmentInfoList = outletInfo.getDepartmentInfoList();
         if (departmentInfoList == null) {
            Intrinsics.throwNpe();
         }

         List<MenuInfo> menuInfoList = departmentInfoList.get(0).getMenuInfoList();
         if (menuInfoList == null) {
            Intrinsics.throwNpe();
         }

         MenuInfo menuInfo = menuInfoList.get(0);
         QkRLib qkrLib = this.getQkrLib();
         LifecycleOwner owner = (LifecycleOwner)this;
         String prodGroupId = menuInfo.getProdGroupId();
         if (prodGroupId == null) {
            Intrinsics.throwNpe();
         }

         openedMerchant = this.getQkrLib().getOpenedMerchant();
         if (openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         outletInfo = openedMerchant.getOutletInfo();
         if (outletInfo == null) {
            Intrinsics.throwNpe();
         }

         String outletId = outletInfo.getOutletId();
         if (outletId == null) {
            Intrinsics.throwNpe();
         }

         qkrLib.getMenu(owner, prodGroupId, outletId, menuInfo.getVersion());
      } else {
         this.mView.dismissProgress();
         this.mView.showFailedToOpenMerchantError();
      }

   }

   @Subscribe
   public final void onEvent(GetMenuResponse event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (this.activityPaused) {
         this.mView.dismissProgress();
      } else {
         this.mView.dismissProgress();
         if (event.getError() != null) {
            this.mView.showFailedToOpenMerchantError();
         } else if (event.getProductDataList() != null) {
            List<ProductData> productDataList = event.getProductDataList();
            if (productDataList == null) {
               Intrinsics.throwNpe();
            }

            if (productDataList.size() != 0) {
               OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
               if (openedMerchant == null) {
                  Intrinsics.throwNpe();
               }

               ProductGroup productGroup = event.getProductGroup();
               if (productGroup == null) {
                  Intrinsics.throwNpe();
               }

               productDataList = event.getProductDataList();
               if (productDataList == null) {
                  Intrinsics.throwNpe();
               }

               openedMerchant.setOpenedMenu(productGroup, productDataList);
               this.mView.navigateToOAMenuPage();
               this.mView.closeScreen();
               return;
            }

            this.mView.showFailedToOpenMerchantError();
         } else {
            this.mView.showFailedToOpenMerchantError();
         }

      }
   }

   public MerchantSeatDorvoMexMapPresenter(QkRLib apiLib, MerchantSeatDorvoMexMapContract.View mView) {
      super(apiLib, (MerchantWithMarcommsContract.View)mView);
      Intrinsics.checkParameterIsNotNull(apiLib, "apiLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }
}
