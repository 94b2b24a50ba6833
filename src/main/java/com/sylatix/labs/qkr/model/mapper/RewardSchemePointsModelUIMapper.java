package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardSchemePoints;
import com.sylatix.labs.qkr.common.model.RewardSchemePointsModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1={"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\t¨\u0006\u000b"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RewardSchemePointsModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/RewardSchemePoints;", "rewardSchemePointsModel", "Lcom/sylatix/labs/qkr/common/model/RewardSchemePointsModel;", "transform", "rewardSchemePoints", "", "itemsCollection", "app_qkrProdKms"}
)
public final class RewardSchemePointsModelUIMapper {
   public static final RewardSchemePointsModelUIMapper INSTANCE;

   static {
      RewardSchemePointsModelUIMapper mapper = new RewardSchemePointsModelUIMapper();
      INSTANCE = mapper;
   }

   private RewardSchemePointsModelUIMapper() {
   }

   public final RewardSchemePointsModel transform(RewardSchemePoints points) throws Throwable {
      if (points == null) {
         throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
      } else {
         RewardSchemePointsModel model = new RewardSchemePointsModel();
         if (!StringUtils.INSTANCE.isEmpty((CharSequence)points.getPointsEarned())) {
            model.setPointsEarned(Integer.parseInt(points.getPointsEarned()));
         }

         model.setSchemeId(points.getSchemeId());
         model.setSchemeName(points.getSchemeName());
         return model;
      }
   }

   public final List<RewardSchemePointsModel> transform(List<RewardSchemePoints> pointsList) throws Throwable {
      List<RewardSchemePointsModel> models;
      if (pointsList != null && !pointsList.isEmpty()) {
         Collection<RewardSchemePointsModel> collection = new ArrayList<>(pointsList.size());
         Iterator<RewardSchemePoints> iterator = pointsList.iterator();

         while(iterator.hasNext()) {
            collection.add(INSTANCE.transform(iterator.next()));
         }

         models = (List<RewardSchemePointsModel>)collection;
      } else {
         models = new ArrayList<>();
      }

      return models;
   }

   public final RewardSchemePoints reverseTransform(RewardSchemePointsModel model) throws Throwable {
      if (model == null) {
         throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
      } else {
         RewardSchemePoints points = new RewardSchemePoints();
         points.setPointsEarned(String.valueOf(model.getPointsEarned()));
         points.setSchemeId(model.getSchemeId());
         points.setSchemeName(model.getSchemeName());
         return points;
      }
   }
}
