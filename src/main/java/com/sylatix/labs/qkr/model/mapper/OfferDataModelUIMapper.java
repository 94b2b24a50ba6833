package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.OfferData;
import com.sylatix.labs.qkr.common.model.OfferDataModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(
   d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\t\u00a8\u0006\u000b"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OfferDataModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/OfferData;", "offerDataModel", "Lcom/sylatix/labs/qkr/common/model/OfferDataModel;", "transform", "offer", "", "itemsCollection", "app_qkrProdKms"}
)
public final class OfferDataModelUIMapper {
   public static final OfferDataModelUIMapper INSTANCE;

   private OfferDataModelUIMapper() {
   }

   public final OfferDataModel transform(OfferData offer) throws Throwable {
      if (offer == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         OfferDataModel offerDataModel = new OfferDataModel();
         offerDataModel.setDescription(offer.getDescription());
         offerDataModel.setExpiry(offer.getExpiry());
         offerDataModel.setMerchantId(offer.getMerchantId());
         offerDataModel.setMerchantName(offer.getMerchantName());
         offerDataModel.setOfferImageUrl(offer.getOfferImageUrl());
         offerDataModel.setOfferscope(offer.getOfferscope());
         offerDataModel.setOfferType(offer.getOfferType());
         offerDataModel.setProductAmount(offer.getProductAmount());
         offerDataModel.setProductGroupId(offer.getProductGroupId());
         offerDataModel.setProductId(offer.getProductId());
         offerDataModel.setProductNow(offer.getProductNow());
         offerDataModel.setProductSaving(offer.getProductSaving());
         offerDataModel.setScanId(offer.getScanId());
         offerDataModel.setTitle(offer.getTitle());
         return offerDataModel;
      }
   }

   public final OfferData reverseTransform(OfferDataModel offerDataModel) throws Throwable {
      if (offerDataModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         OfferData offerData = new OfferData();
         offerData.setDescription(offerDataModel.getDescription());
         offerData.setExpiry(offerDataModel.getExpiry());
         offerData.setMerchantId(offerDataModel.getMerchantId());
         offerData.setMerchantName(offerDataModel.getMerchantName());
         offerData.setOfferImageUrl(offerDataModel.getOfferImageUrl());
         offerData.setOfferscope(offerDataModel.getOfferscope());
         offerData.setOfferType(offerDataModel.getOfferType());
         offerData.setProductAmount(offerDataModel.getProductAmount());
         offerData.setProductGroupId(offerDataModel.getProductGroupId());
         offerData.setProductId(offerDataModel.getProductId());
         offerData.setProductNow(offerDataModel.getProductNow());
         offerData.setProductSaving(offerDataModel.getProductSaving());
         offerData.setScanId(offerDataModel.getScanId());
         offerData.setTitle(offerDataModel.getTitle());
         return offerData;
      }
   }

   public final List<OfferDataModel> transform(List<OfferData> itemsCollection) throws Throwable {
      List<OfferDataModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         result = new ArrayList<>(itemsCollection.size());
         for (OfferData offer : itemsCollection) {
            result.add(INSTANCE.transform(offer));
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      OfferDataModelUIMapper mapper = new OfferDataModelUIMapper();
      INSTANCE = mapper;
   }
}
