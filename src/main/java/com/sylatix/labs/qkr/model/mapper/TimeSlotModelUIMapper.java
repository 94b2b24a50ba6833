package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.TimeSlot;
import com.sylatix.labs.qkr.common.model.TimeSlotModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0010\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/TimeSlotModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/TimeSlot;", "timeSlotModel", "Lcom/sylatix/labs/qkr/common/model/TimeSlotModel;", "", "modelsCollection", "transform", "timeSlot", "itemsCollection", "app_qkrProdKms"})
public final class TimeSlotModelUIMapper {
   @NotNull
   public static final TimeSlotModelUIMapper INSTANCE;

   @NotNull
   public final TimeSlotModel transform(@Nullable TimeSlot timeSlot) {
      if (timeSlot == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         TimeSlotModel model = new TimeSlotModel();
         model.setProdGroupId(timeSlot.getProdGroupId());
         model.setProdGroupVersion(timeSlot.getProdGroupVersion());
         model.setSlotID(timeSlot.getSlotId());
         model.setDisplayName(timeSlot.getDisplayName());
         boolean today;
         // day "0" marks today
         if (StringsKt.equals("0", timeSlot.getDay(), true)) {
            today = true;
         } else {
            today = false;
         }

         model.setToday(today);
         return model;
      }
   }

   @NotNull
   public final TimeSlot reverseTransform(@Nullable TimeSlotModel timeSlotModel) {
      if (timeSlotModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         TimeSlot slot = new TimeSlot();
         slot.setDay(timeSlotModel.isToday() ? "0" : "1");
         slot.setDisplayName(timeSlotModel.getDisplayName());
         slot.setProdGroupId(timeSlotModel.getProdGroupId());
         slot.setProdGroupVersion(timeSlotModel.getProdGroupVersion());
         slot.setSlotId(timeSlotModel.getSlotID());
         return slot;
      }
   }

   @NotNull
   public final List<TimeSlotModel> transform(@Nullable List<TimeSlot> itemsCollection) {
      List<TimeSlotModel> modelsCollection;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         List<TimeSlotModel> destination = new ArrayList<>(itemsCollection.size());

         TimeSlotModel model;
         for (Iterator<TimeSlot> iterator = itemsCollection.iterator(); iterator.hasNext(); destination.add(model)) {
            TimeSlot item = iterator.next();
            model = INSTANCE.transform(item);
         }

         modelsCollection = destination;
      } else {
         modelsCollection = new ArrayList<>();
      }

      return modelsCollection;
   }

   @NotNull
   public final List<TimeSlot> reverseTransform(@Nullable List<TimeSlotModel> modelsCollection) {
      List<TimeSlot> itemsCollection;
      if (modelsCollection != null && !modelsCollection.isEmpty()) {
         List<TimeSlot> destination = new ArrayList<>(modelsCollection.size());

         TimeSlot slot;
         for (Iterator<TimeSlotModel> iterator = modelsCollection.iterator(); iterator.hasNext(); destination.add(slot)) {
            TimeSlotModel model = iterator.next();
            slot = INSTANCE.reverseTransform(model);
         }

         itemsCollection = destination;
      } else {
         itemsCollection = new ArrayList<>();
      }

      return itemsCollection;
   }

   private TimeSlotModelUIMapper() {
   }

   static {
      TimeSlotModelUIMapper mapper = new TimeSlotModelUIMapper();
      INSTANCE = mapper;
   }
}
