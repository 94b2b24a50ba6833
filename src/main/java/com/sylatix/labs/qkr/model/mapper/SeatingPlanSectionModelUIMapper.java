package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.SeatingPlanSectionModel;
import com.sylatix.labs.qkr.common.service.repository.SeatSectionSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SeatingPlanSectionModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/SeatingPlanSectionModel;", "seatSectionSelection", "Lcom/sylatix/labs/qkr/common/service/repository/SeatSectionSelection;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class SeatingPlanSectionModelUIMapper {
   public static final SeatingPlanSectionModelUIMapper INSTANCE;

   static {
      SeatingPlanSectionModelUIMapper mapper = new SeatingPlanSectionModelUIMapper();
      INSTANCE = mapper;
   }

   private SeatingPlanSectionModelUIMapper() {
   }

   public final SeatingPlanSectionModel transform(SeatSectionSelection selection) {
      if (selection == null) {
         return null;
      } else {
         SeatingPlanSectionModel model = new SeatingPlanSectionModel();
         model.setLabelIdx(selection.getLabelIdx());
         model.setLabel(selection.getLabel());
         model.setValues(selection.getValues());
         model.setSelectedPosition(selection.getSelectedPosition());
         return model;
      }
   }

   public final List<SeatingPlanSectionModel> transform(List<SeatSectionSelection> selections) {
      List<SeatingPlanSectionModel> models;
      if (selections != null && !selections.isEmpty()) {
         models = new ArrayList<>();
         Iterator<SeatSectionSelection> iterator = selections.iterator();

         while(iterator.hasNext()) {
            SeatSectionSelection selection = iterator.next();
            SeatingPlanSectionModel model = this.transform(selection);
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
