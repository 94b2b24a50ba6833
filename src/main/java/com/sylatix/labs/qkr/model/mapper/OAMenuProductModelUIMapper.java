package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.OptionSet;
import com.sylatix.labs.qkr.api.data.OptionSetOpt;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.common.model.OAMenuProductModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0006\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0002J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0002J\u0012\u0010\f\u001a\u0004\u0018\u00010\r2\b\u0010\n\u001a\u0004\u0018\u00010\u000bJ\u0010\u0010\f\u001a\u00020\u000b2\b\u0010\u000e\u001a\u0004\u0018\u00010\rJ\u001c\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u00062\u000e\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u0006J\u001c\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\r0\u00062\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0006\u00a8\u0006\u0013"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OAMenuProductModelUIMapper;", "", "()V", "getOptionSetAdjustments", "", "optionSetSelectionList", "", "Lcom/sylatix/labs/qkr/api/data/OptionSet;", "getTotalAmount", "", "productData", "Lcom/sylatix/labs/qkr/api/data/ProductData;", "transform", "Lcom/sylatix/labs/qkr/common/model/OAMenuProductModel;", "oaMenuProductModel", "productDataList", "transformFavorites", "favorites", "Lcom/sylatix/labs/qkr/api/data/Favorite;", "app_qkrProdKms"}
)
public final class OAMenuProductModelUIMapper {
   public static final OAMenuProductModelUIMapper INSTANCE;

   private OAMenuProductModelUIMapper() {
   }

   public final OAMenuProductModel transform(ProductData productData) {
      if (productData == null) {
         return null;
      } else {
         OAMenuProductModel oaMenuProductModel = new OAMenuProductModel();
         oaMenuProductModel.setProductId(productData.getProductId());
         oaMenuProductModel.setImageUrl(productData.getSmallImageURL());
         oaMenuProductModel.setName(productData.getName());
         oaMenuProductModel.setShortDescription(productData.getSmallDescription());
         oaMenuProductModel.setReward(productData.getProductRewards() != null);
         oaMenuProductModel.setAmount(this.getTotalAmount(productData));
         return oaMenuProductModel;
      }
   }

   public final ProductData transform(OAMenuProductModel oaMenuProductModel) {
      ProductData productData = new ProductData();
      if (oaMenuProductModel != null) {
         productData.setProductId(oaMenuProductModel.getProductId());
         productData.setName(oaMenuProductModel.getName());
         productData.setDescription(oaMenuProductModel.getShortDescription());
         productData.setAmountMinorUnits(oaMenuProductModel.getAmount());
         productData.setSmallImageURL(oaMenuProductModel.getImageUrl());
      }

      return productData;
   }

   public final List<OAMenuProductModel> transformFavorites(List<Favorite> favorites) {
      List<OAMenuProductModel> result;
      if (favorites != null && !favorites.isEmpty()) {
         result = new ArrayList<>(favorites.size());
         for (Favorite favorite : favorites) {
            OAMenuProductModel oaMenuProductModel = INSTANCE.transform(favorite.getProductData());
            if (oaMenuProductModel != null) {
               result.add(oaMenuProductModel);
            }
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   private final String getTotalAmount(ProductData productData) {
      String defaultVariantAmount = productData.getAmountMinorUnits();
      Variant defaultVariant = null;
      List<Variant> variants = productData.getVariants();
      if (variants != null) {
         switch(variants.size()) {
         case 0:
            defaultVariant = null;
            break;
         case 1:
            defaultVariant = variants.get(0);
            break;
         default:
            // first variant flagged as default, if any
            for (Variant variant : variants) {
               if (StringsKt.equals("true", variant.getDefaultFlag(), true)) {
                  defaultVariant = variant;
                  break;
               }
            }
         }
      }

      if (defaultVariant != null) {
         defaultVariantAmount = defaultVariant.getAmountMinorUnits();
      }

      if (defaultVariantAmount != null) {
         double amount = Double.parseDouble(defaultVariantAmount);
         if (productData.getOptionSetList() != null) {
            amount += this.getOptionSetAdjustments(productData.getOptionSetList());
            return Utils.INSTANCE.getFormattedMUAmount(Double.valueOf(amount), productData.getCurrency());
         }
      }

      return Utils.INSTANCE.getFormattedMUAmount(defaultVariantAmount, productData.getCurrency());
   }

   private final double getOptionSetAdjustments(List<OptionSet> optionSetSelectionList) {
      double optionSetAdjustments = 0.0D;

      for (OptionSet optionSet : optionSetSelectionList) {
         List<OptionSetOpt> optionSetOptList = optionSet.getOptionSetOptList();
         if (optionSetOptList != null) {
            List<OptionSetOpt> selectedByDefault = new ArrayList<>();
            for (OptionSetOpt optionSetOpt : optionSetOptList) {
               if (StringsKt.equals(optionSetOpt.getSelectedByDefault(), "true", true)) {
                  selectedByDefault.add(optionSetOpt);
               }
            }

            for (OptionSetOpt optionSetOpt : selectedByDefault) {
               optionSetAdjustments += Double.parseDouble(optionSetOpt.getPaymentAdjust());
            }
         }
      }

      return optionSetAdjustments;
   }

   public final List<OAMenuProductModel> transform(List<ProductData> productDataList) {
      List<OAMenuProductModel> result;
      if (productDataList != null && !productDataList.isEmpty()) {
         result = new ArrayList<>(productDataList.size());
         for (ProductData productData : productDataList) {
            OAMenuProductModel oaMenuProductModel = INSTANCE.transform(productData);
            if (oaMenuProductModel != null) {
               result.add(oaMenuProductModel);
            }
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      OAMenuProductModelUIMapper mapper = new OAMenuProductModelUIMapper();
      INSTANCE = mapper;
   }
}
