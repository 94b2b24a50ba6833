package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.SeatingPlanModel;
import com.sylatix.labs.qkr.common.model.SeatingPlanSectionModel;
import com.sylatix.labs.qkr.common.service.repository.SeatSectionSelection;
import com.sylatix.labs.qkr.common.service.repository.SeatSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata(d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SeatingPlanModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/SeatingPlanModel;", "seatSelection", "Lcom/sylatix/labs/qkr/common/service/repository/SeatSelection;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class SeatingPlanModelUIMapper {
   public static final SeatingPlanModelUIMapper INSTANCE;

   static {
      SeatingPlanModelUIMapper mapper = new SeatingPlanModelUIMapper();
      INSTANCE = mapper;
   }

   private SeatingPlanModelUIMapper() {
   }

   public final SeatingPlanModel transform(SeatSelection selection) {
      if (selection == null) {
         return null;
      } else {
         SeatingPlanModel model = new SeatingPlanModel();
         LinkedHashMap<Integer, SeatSectionSelection> sectionSelectionMap = selection.getSeatSectionSelectionMap();
         if (sectionSelectionMap == null) {
            throw new NullPointerException();
         }
         LinkedHashMap<Integer, SeatingPlanSectionModel> sectionModelMap = new LinkedHashMap<>(sectionSelectionMap.size());
         Map<Integer, SeatSectionSelection> sections = selection.getSeatSectionSelectionMap();
         if (sections == null) {
            throw new NullPointerException();
         }
         Iterator<Map.Entry<Integer, SeatSectionSelection>> iterator = sections.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<Integer, SeatSectionSelection> entry = iterator.next();
            SeatingPlanSectionModel sectionModel = SeatingPlanSectionModelUIMapper.INSTANCE.transform(entry.getValue());
            // sections that cannot be mapped are left out
            if (sectionModel != null) {
               sectionModelMap.put(entry.getKey().intValue(), sectionModel);
            }
         }

         model.setSeatingPlanSectionMap(sectionModelMap);
         return model;
      }
   }

   public final List<SeatingPlanModel> transform(List<SeatSelection> selections) {
      List<SeatingPlanModel> models;
      if (selections != null && !selections.isEmpty()) {
         models = new ArrayList<>();
         Iterator<SeatSelection> iterator = selections.iterator();

         while(iterator.hasNext()) {
            SeatSelection selection = iterator.next();
            SeatingPlanModel model = this.transform(selection);
            if (model != null) {
               models.add(model);
            }
         }
      } else {
         models = new ArrayList<>();
      }

      return models;
   }
}
