package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.common.model.OAMenuModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OAMenuModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/OAMenuModel;", "menuInfo", "Lcom/sylatix/labs/qkr/api/data/MenuInfo;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class OAMenuModelUIMapper {
   public static final OAMenuModelUIMapper INSTANCE;

   private OAMenuModelUIMapper() {
   }

   public final OAMenuModel transform(MenuInfo menuInfo) {
      if (menuInfo == null) {
         return null;
      } else {
         OAMenuModel oaMenuModel = new OAMenuModel();
         oaMenuModel.setProductGroupId(menuInfo.getProdGroupId());
         oaMenuModel.setName(menuInfo.getTitle());
         oaMenuModel.setDescription(menuInfo.getDescription());
         oaMenuModel.setVersion(menuInfo.getVersion());
         return oaMenuModel;
      }
   }

   public final List<OAMenuModel> transform(List<MenuInfo> itemsCollection) {
      List<OAMenuModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         result = new ArrayList<>(itemsCollection.size());
         for (MenuInfo menuInfo : itemsCollection) {
            OAMenuModel oaMenuModel = transform(menuInfo);
            if (oaMenuModel != null) {
               result.add(oaMenuModel);
            }
         }
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      OAMenuModelUIMapper mapper = new OAMenuModelUIMapper();
      INSTANCE = mapper;
   }
}
