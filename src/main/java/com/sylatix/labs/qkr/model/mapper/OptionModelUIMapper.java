package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Option;
import com.sylatix.labs.qkr.common.model.OptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0012\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004H\u0002J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OptionModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/Option;", "optionModel", "Lcom/sylatix/labs/qkr/common/model/OptionModel;", "", "modelsCollection", "transform", "option", "itemsCollection", "app_qkrProdKms"}
)
public final class OptionModelUIMapper {
   public static final OptionModelUIMapper INSTANCE;

   private OptionModelUIMapper() {
   }

   private final OptionModel transform(Option option) {
      if (option == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         OptionModel optionModel = new OptionModel();
         optionModel.setName(option.getName());
         return optionModel;
      }
   }

   private final Option reverseTransform(OptionModel optionModel) {
      if (optionModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         Option option = new Option();
         option.setName(optionModel.getName());
         return option;
      }
   }

   public final List<OptionModel> transform(List<Option> itemsCollection) {
      List<OptionModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         result = new ArrayList<>(itemsCollection.size());
         for (Option option : itemsCollection) {
            result.add(INSTANCE.transform(option));
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   public final List<Option> reverseTransform(List<OptionModel> modelsCollection) {
      List<Option> result;
      if (modelsCollection != null && !modelsCollection.isEmpty()) {
         result = new ArrayList<>(modelsCollection.size());
         for (OptionModel optionModel : modelsCollection) {
            result.add(INSTANCE.reverseTransform(optionModel));
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      OptionModelUIMapper mapper = new OptionModelUIMapper();
      INSTANCE = mapper;
   }
}
