package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.UserOutletSeat;
import com.sylatix.labs.qkr.common.model.UserOutletSeatModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0012\u0010\t\u001a\u0004\u0018\u00010\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/UserOutletSeatModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/UserOutletSeat;", "userOutletSeatModel", "Lcom/sylatix/labs/qkr/common/model/UserOutletSeatModel;", "", "modelsCollection", "transform", "userOutletSeat", "itemsCollection", "app_qkrProdKms"})
public final class UserOutletSeatModelUIMapper {
   @NotNull
   public static final UserOutletSeatModelUIMapper INSTANCE;

   @Nullable
   public final UserOutletSeatModel transform(@Nullable UserOutletSeat userOutletSeat) {
      UserOutletSeatModel result;
      if (userOutletSeat == null) {
         result = null;
      } else {
         UserOutletSeatModel model = new UserOutletSeatModel();
         model.setMerchantId(userOutletSeat.getMerchantId());
         model.setOutletId(userOutletSeat.getOutletId());
         model.setSeatComponentList(SeatComponentModelUIMapper.INSTANCE.transform(userOutletSeat.getSeatComponentList()));
         result = model;
      }

      return result;
   }

   @Nullable
   public final UserOutletSeat reverseTransform(@Nullable UserOutletSeatModel userOutletSeatModel) {
      UserOutletSeat result;
      if (userOutletSeatModel == null) {
         result = null;
      } else {
         UserOutletSeat seat = new UserOutletSeat();
         seat.setMerchantId(userOutletSeatModel.getMerchantId());
         seat.setOutletId(userOutletSeatModel.getOutletId());
         seat.setSeatComponentList(SeatComponentModelUIMapper.INSTANCE.reverseTransform(userOutletSeatModel.getSeatComponentList()));
         result = seat;
      }

      return result;
   }

   @NotNull
   public final List<UserOutletSeatModel> transform(@Nullable List<UserOutletSeat> itemsCollection) {
      List<UserOutletSeatModel> modelsCollection;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         List<UserOutletSeatModel> destination = new ArrayList<>(itemsCollection.size());
         Iterator<UserOutletSeat> iterator = itemsCollection.iterator();

         while (iterator.hasNext()) {
            UserOutletSeat seat = iterator.next();
            UserOutletSeatModel model = INSTANCE.transform(seat);
            if (model != null) {
               destination.add(model);
            }
         }

         modelsCollection = destination;
      } else {
         modelsCollection = new ArrayList<>();
      }

      return modelsCollection;
   }

   @NotNull
   public final List<UserOutletSeat> reverseTransform(@Nullable List<UserOutletSeatModel> modelsCollection) {
      List<UserOutletSeat> itemsCollection;
      if (modelsCollection != null && !modelsCollection.isEmpty()) {
         List<UserOutletSeat> destination = new ArrayList<>(modelsCollection.size());
         Iterator<UserOutletSeatModel> iterator = modelsCollection.iterator();

         while (iterator.hasNext()) {
            UserOutletSeatModel model = iterator.next();
            UserOutletSeat seat = INSTANCE.reverseTransform(model);
            if (seat != null) {
               destination.add(seat);
            }
         }

         itemsCollection = destination;
      } else {
         itemsCollection = new ArrayList<>();
      }

      return itemsCollection;
   }

   private UserOutletSeatModelUIMapper() {
   }

   static {
      UserOutletSeatModelUIMapper mapper = new UserOutletSeatModelUIMapper();
      INSTANCE = mapper;
   }
}
