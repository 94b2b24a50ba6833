package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.common.model.RewardSchemeModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RewardSchemeModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/RewardSchemeModel;", "rewardScheme", "Lcom/sylatix/labs/qkr/api/data/RewardScheme;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class RewardSchemeModelUIMapper {
   public static final RewardSchemeModelUIMapper INSTANCE;

   static {
      RewardSchemeModelUIMapper mapper = new RewardSchemeModelUIMapper();
      INSTANCE = mapper;
   }

   private RewardSchemeModelUIMapper() {
   }

   public final RewardSchemeModel transform(RewardScheme scheme) {
      try {
         if (scheme == null) {
            throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
         } else {
            RewardSchemeModel model = new RewardSchemeModel();
            if (scheme.getCard() != null) {
               model.setCard(RewardCardModelUIMapper.INSTANCE.transform(scheme.getCard()));
            }

            model.setCoupons(CouponModelUIMapper.INSTANCE.transform(scheme.getCoupons()));
            if (scheme.getEvents() != null) {
               model.setEvents(RewardSchemeEventModelUIMapper.INSTANCE.transform(scheme.getEvents()));
            }

            if (!StringUtils.INSTANCE.isEmpty((CharSequence)scheme.getExpiryDate())) {
               model.setExpiryDate(Long.parseLong(scheme.getExpiryDate()));
            }

            model.setActive(scheme.isActive());
            if (scheme.getMessageList() != null) {
               model.setMessageList(RewardMessagesModelUIMapper.INSTANCE.transform(scheme.getMessageList()));
            }

            model.setName(scheme.getName());
            model.setSchemeId(scheme.getSchemeId());
            if (!StringUtils.INSTANCE.isEmpty((CharSequence)scheme.getThreshold())) {
               model.setThreshold(Integer.parseInt(scheme.getThreshold()));
            }

            if (!StringUtils.INSTANCE.isEmpty((CharSequence)scheme.getUserScore())) {
               model.setUserScore(Integer.parseInt(scheme.getUserScore()));
            }

            return model;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final List<RewardSchemeModel> transform(List<RewardScheme> schemes) {
      List<RewardSchemeModel> models;
      if (schemes != null && !schemes.isEmpty()) {
         Collection<RewardSchemeModel> collection = new ArrayList<>(schemes.size());
         Iterator<RewardScheme> iterator = schemes.iterator();

         while(iterator.hasNext()) {
            collection.add(INSTANCE.transform(iterator.next()));
         }

         models = (List<RewardSchemeModel>)collection;
      } else {
         models = new ArrayList<>();
      }

      return models;
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
