package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ExternalDiscount;
import com.sylatix.labs.qkr.common.model.ReceiptDiscountModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ&\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\t2\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptDiscountModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ReceiptDiscountModel;", "externalDiscount", "Lcom/sylatix/labs/qkr/api/data/ExternalDiscount;", "currency", "", "", "itemsCollection", "app_qkrProdKms"})
public final class ReceiptDiscountModelUIMapper {
    public static final ReceiptDiscountModelUIMapper INSTANCE = new ReceiptDiscountModelUIMapper();

    private ReceiptDiscountModelUIMapper() {}

    public final ReceiptDiscountModel transform(ExternalDiscount externalDiscount, String currency) {
        if (externalDiscount == null) {
            return null;
        }
        ReceiptDiscountModel discount = new ReceiptDiscountModel();
        discount.setName(externalDiscount.getName());
        discount.setAmount(Utils.INSTANCE.getFormattedMUAmount(externalDiscount.getAmount(), currency));
        return discount;
    }

    public final List<ReceiptDiscountModel> transform(List<ExternalDiscount> itemsCollection, String currency) {
        List<ReceiptDiscountModel> result;
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            result = new ArrayList<>();
        } else {
            List<ReceiptDiscountModel> collection = new ArrayList<>(itemsCollection.size());
            Iterator<ExternalDiscount> iterator = itemsCollection.iterator();
            while (iterator.hasNext()) {
                ExternalDiscount item = iterator.next();
                ReceiptDiscountModel model = INSTANCE.transform(item, currency);
                if (model != null) {
                    collection.add(model);
                }
            }
            result = collection;
        }
        return result;
    }
}
