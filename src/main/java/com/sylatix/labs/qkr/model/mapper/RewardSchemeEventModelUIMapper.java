package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardSchemeEvent;
import com.sylatix.labs.qkr.common.model.RewardSchemeEventModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"}, d2={"Lcom/sylatix/labs/qkr/model/mapper/RewardSchemeEventModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/RewardSchemeEventModel;", "rewardSchemeEvent", "Lcom/sylatix/labs/qkr/api/data/RewardSchemeEvent;", "", "itemsCollection", "app_qkrProdKms"})
public final class RewardSchemeEventModelUIMapper {
   public static final RewardSchemeEventModelUIMapper INSTANCE;

   static {
      RewardSchemeEventModelUIMapper mapper = new RewardSchemeEventModelUIMapper();
      INSTANCE = mapper;
   }

   private RewardSchemeEventModelUIMapper() {
   }

   public final RewardSchemeEventModel transform(RewardSchemeEvent event) throws Throwable {
      if (event == null) {
         throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
      } else {
         RewardSchemeEventModel model = new RewardSchemeEventModel();
         if (event.getCoupon() != null) {
            model.setCoupon(CouponModelUIMapper.INSTANCE.transform(event.getCoupon()));
         }

         model.setId(event.getId());
         if (event.getPoints() != null) {
            model.setPoints(PointsModelUIMapper.INSTANCE.transform(event.getPoints()));
         }

         String type = event.getType();
         RewardSchemeEventModel.RewardSchemeEventType eventType;
         if (type != null) {
            eventType = RewardSchemeEventModel.RewardSchemeEventType.valueOf(type);
         } else {
            eventType = null;
         }

         model.setType(eventType);
         return model;
      }
   }

   public final List<RewardSchemeEventModel> transform(List<RewardSchemeEvent> events) throws Throwable {
      List<RewardSchemeEventModel> models;
      if (events != null && !events.isEmpty()) {
         Collection<RewardSchemeEventModel> collection = new ArrayList<>(events.size());
         Iterator<RewardSchemeEvent> iterator = events.iterator();

         while(iterator.hasNext()) {
            collection.add(INSTANCE.transform(iterator.next()));
         }

         models = (List<RewardSchemeEventModel>)collection;
      } else {
         models = new ArrayList<>();
      }

      return models;
   }
}
