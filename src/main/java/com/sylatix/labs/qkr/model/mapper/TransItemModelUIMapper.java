package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.TransItem;
import com.sylatix.labs.qkr.common.model.TransItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0010\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/TransItemModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/TransItem;", "transItemModel", "Lcom/sylatix/labs/qkr/common/model/TransItemModel;", "", "modelsCollection", "transform", "transItem", "itemsCollection", "app_qkrProdKms"})
public final class TransItemModelUIMapper {
   @NotNull
   public static final TransItemModelUIMapper INSTANCE;

   @NotNull
   public final TransItemModel transform(@Nullable TransItem transItem) {
      if (transItem == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         TransItemModel model = new TransItemModel();
         model.setTotalMinorUnits(transItem.getTotalMinorUnits());
         model.setTotalMinorUnits(transItem.getTotalMinorUnits());
         if (transItem.getQuantity() != null) {
            model.setQuantity(Integer.parseInt(transItem.getQuantity()));
         }

         model.setTransId(transItem.getTransId());
         model.setTransItemId(transItem.getTransItemId());
         return model;
      }
   }

   @NotNull
   public final TransItem reverseTransform(@Nullable TransItemModel transItemModel) {
      if (transItemModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         TransItem item = new TransItem();
         item.setTotalMinorUnits(transItemModel.getTotalMinorUnits());
         item.setQuantity(String.valueOf(transItemModel.getQuantity()));
         item.setTransId(transItemModel.getTransId());
         item.setTransItemId(transItemModel.getTransItemId());
         return item;
      }
   }

   @NotNull
   public final List<TransItemModel> transform(@Nullable List<TransItem> itemsCollection) {
      List<TransItemModel> modelsCollection;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         List<TransItemModel> destination = new ArrayList<>(itemsCollection.size());

         TransItemModel model;
         for (Iterator<TransItem> iterator = itemsCollection.iterator(); iterator.hasNext(); destination.add(model)) {
            TransItem item = iterator.next();
            model = INSTANCE.transform(item);
         }

         modelsCollection = destination;
      } else {
         modelsCollection = new ArrayList<>();
      }

      return modelsCollection;
   }

   @NotNull
   public final List<TransItem> reverseTransform(@Nullable List<TransItemModel> modelsCollection) {
      List<TransItem> itemsCollection;
      if (modelsCollection != null && !modelsCollection.isEmpty()) {
         List<TransItem> destination = new ArrayList<>(modelsCollection.size());

         TransItem item;
         for (Iterator<TransItemModel> iterator = modelsCollection.iterator(); iterator.hasNext(); destination.add(item)) {
            TransItemModel model = iterator.next();
            item = INSTANCE.reverseTransform(model);
         }

         itemsCollection = destination;
      } else {
         itemsCollection = new ArrayList<>();
      }

      return itemsCollection;
   }

   private TransItemModelUIMapper() {
   }

   static {
      TransItemModelUIMapper mapper = new TransItemModelUIMapper();
      INSTANCE = mapper;
   }
}
