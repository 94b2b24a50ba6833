package com.sylatix.labs.qkr.screen.merchant.menu;

import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.service.QkRLib;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\r\u0010\t\u001a\u00020\nH\u0010\u00a2\u0006\u0002\b\u000b\u00a8\u0006\f"},
   d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/menu/OAProductListPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/menu/ProductListPresenter;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "view", "Lcom/sylatix/labs/qkr/screen/merchant/menu/ProductListContract$View;", "category", "", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/menu/ProductListContract$View;Ljava/lang/String;)V", "navigateToProductPage", "", "navigateToProductPage$app_qkrProdKms", "app_qkrProdKms"}
)
public final class OAProductListPresenter extends ProductListPresenter {
   public void navigateToProductPage() {
      OpenedMerchant opMerchant = this.getOpenedMerchant();
      if(opMerchant != null) {
         this.getMView().navigateToProduct(opMerchant);
      }

   }

   public OAProductListPresenter(QkRLib qkrLib, ProductListContract.View view, String category) {
      super(qkrLib, view, category);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(category, "category");
   }
}
