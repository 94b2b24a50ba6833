package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.DiscountedProduct;
import com.sylatix.labs.qkr.common.model.CouponProductModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(
        d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ&\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\t2\b\u0010\u0007\u001a\u0004\u0018\u00010\b¨\u0006\u000b"},
        d2 = {"Lcom/sylatix/labs/qkr/model/mapper/CouponProductModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/CouponProductModel;", "discountedProduct", "Lcom/sylatix/labs/qkr/api/data/DiscountedProduct;", "currency", "", "", "itemsCollection", "app_qkrProdKms"}
)
public final class CouponProductModelUIMapper {
    public static final CouponProductModelUIMapper INSTANCE;

    public final CouponProductModel transform(DiscountedProduct discountedProduct, String currency) {
        if (discountedProduct == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponProductModel couponProductModel = new CouponProductModel();
            couponProductModel.setProductId(discountedProduct.getProductId());
            couponProductModel.setName(discountedProduct.getName());
            couponProductModel.setDiscountedPrice(Utils.INSTANCE.getFormattedMUAmount(discountedProduct.getAmountDiscount(), currency));
            return couponProductModel;
        }
    }

    public final List<CouponProductModel> transform(List<DiscountedProduct> itemsCollection, String currency) {
        Collection<CouponProductModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            Iterator<DiscountedProduct> iterator = itemsCollection.iterator();

            while(iterator.hasNext()) {
                DiscountedProduct product = iterator.next();
                CouponProductModel model = INSTANCE.transform(product, currency);
                models.add(model);
            }

            return (List<CouponProductModel>)models;
        } else {
            models = new ArrayList<>();
            return (List<CouponProductModel>)models;
        }
    }

    private CouponProductModelUIMapper() {
    }

    static {
        CouponProductModelUIMapper instance = new CouponProductModelUIMapper();
        INSTANCE = instance;
    }
}
