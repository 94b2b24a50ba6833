package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.TipPreference;
import com.sylatix.labs.qkr.common.model.TipPreferenceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u001a\u0010\u0007\u001a\u00020\b2\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\t\u001a\u0004\u0018\u00010\nJ&\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\u000b2\u000e\u0010\f\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u000b2\b\u0010\t\u001a\u0004\u0018\u00010\n\u00a8\u0006\r"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/TipPreferenceModelUIMapper;", "", "()V", "isCustomTipAllowed", "", "tipPreference", "Lcom/sylatix/labs/qkr/api/data/TipPreference;", "transform", "Lcom/sylatix/labs/qkr/common/model/TipPreferenceModel;", "currency", "", "", "itemsCollection", "app_qkrProdKms"})
public final class TipPreferenceModelUIMapper {
   @NotNull
   public static final TipPreferenceModelUIMapper INSTANCE;

   @NotNull
   public final TipPreferenceModel transform(@Nullable TipPreference tipPreference, @Nullable String currency) {
      if (tipPreference == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         TipPreferenceModel model = new TipPreferenceModel();
         if (tipPreference.getAcceptedTipPercentages() != null) {
            model.setAcceptedTipPercentages(AcceptedTipPercentagesModelUIMapper.INSTANCE.transform(tipPreference.getAcceptedTipPercentages()));
         }

         model.setCustomTipAllowed(INSTANCE.isCustomTipAllowed(tipPreference));
         model.setSelectedTip(SelectedTipModelUIMapper.INSTANCE.transform(tipPreference.getSelectedTip()));
         model.setCurrency(currency);
         return model;
      }
   }

   private final boolean isCustomTipAllowed(TipPreference tipPreference) {
      boolean allowed;
      if (StringsKt.equals("true", tipPreference.getCustomTipAllowed(), true)) {
         allowed = true;
      } else {
         allowed = false;
      }

      return allowed;
   }

   @NotNull
   public final List<TipPreferenceModel> transform(@Nullable List<TipPreference> itemsCollection, @Nullable String currency) {
      List<TipPreferenceModel> modelsCollection;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         List<TipPreferenceModel> destination = new ArrayList<>(itemsCollection.size());

         TipPreferenceModel model;
         for (Iterator<TipPreference> iterator = itemsCollection.iterator(); iterator.hasNext(); destination.add(model)) {
            TipPreference item = iterator.next();
            model = INSTANCE.transform(item, currency);
         }

         modelsCollection = destination;
      } else {
         modelsCollection = new ArrayList<>();
      }

      return modelsCollection;
   }

   private TipPreferenceModelUIMapper() {
   }

   static {
      TipPreferenceModelUIMapper mapper = new TipPreferenceModelUIMapper();
      INSTANCE = mapper;
   }
}
