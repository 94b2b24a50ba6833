package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.SeatComponent;
import com.sylatix.labs.qkr.common.model.SeatComponentModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0012\u0010\t\u001a\u0004\u0018\u00010\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007¨\u0006\f"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SeatComponentModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/SeatComponent;", "seatComponentModel", "Lcom/sylatix/labs/qkr/common/model/SeatComponentModel;", "", "modelsCollection", "transform", "seatComponent", "itemsCollection", "app_qkrProdKms"}
)
public final class SeatComponentModelUIMapper {
   public static final SeatComponentModelUIMapper INSTANCE;

   static {
      SeatComponentModelUIMapper mapper = new SeatComponentModelUIMapper();
      INSTANCE = mapper;
   }

   private SeatComponentModelUIMapper() {
   }

   public final SeatComponentModel transform(SeatComponent component) {
      if (component == null) {
         return null;
      } else {
         SeatComponentModel model = new SeatComponentModel();
         model.setLevel(component.getLevel());
         model.setValue(component.getValue());
         return model;
      }
   }

   public final SeatComponent reverseTransform(SeatComponentModel model) {
      if (model == null) {
         return null;
      } else {
         SeatComponent component = new SeatComponent();
         component.setLevel(model.getLevel());
         component.setValue(model.getValue());
         return component;
      }
   }

   public final List<SeatComponentModel> transform(List<SeatComponent> components) {
      List<SeatComponentModel> models;
      if (components != null && !components.isEmpty()) {
         Collection<SeatComponentModel> collection = new ArrayList<>(components.size());
         Iterator<SeatComponent> iterator = components.iterator();

         while(iterator.hasNext()) {
            SeatComponent component = iterator.next();
            SeatComponentModel model = this.transform(component);
            if (model != null) {
               collection.add(model);
            }
         }

         models = (List<SeatComponentModel>)collection;
      } else {
         models = new ArrayList<>();
      }

      return models;
   }

   public final List<SeatComponent> reverseTransform(List<SeatComponentModel> models) {
      List<SeatComponent> components;
      if (models != null && !models.isEmpty()) {
         Collection<SeatComponent> collection = new ArrayList<>(models.size());
         Iterator<SeatComponentModel> iterator = models.iterator();

         while(iterator.hasNext()) {
            SeatComponentModel model = iterator.next();
            SeatComponent component = this.reverseTransform(model);
            if (component != null) {
               collection.add(component);
            }
         }

         components = (List<SeatComponent>)collection;
      } else {
         components = new ArrayList<>();
      }

      return components;
   }
}
