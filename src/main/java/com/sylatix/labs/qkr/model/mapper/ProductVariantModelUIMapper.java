package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.ProductVariantModel;
import com.sylatix.labs.qkr.common.service.repository.VariantSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ProductVariantModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ProductVariantModel;", "variantSelection", "Lcom/sylatix/labs/qkr/common/service/repository/VariantSelection;", "", "itemsCollection", "app_qkrProdKms"})
public final class ProductVariantModelUIMapper {
    public static final ProductVariantModelUIMapper INSTANCE = new ProductVariantModelUIMapper();

    private ProductVariantModelUIMapper() {}

    public final ProductVariantModel transform(VariantSelection variantSelection) {
        if (variantSelection == null) {
            return null;
        }
        ProductVariantModel productVariantModel = new ProductVariantModel();
        productVariantModel.setTitle(variantSelection.getLabel());
        productVariantModel.setValues(variantSelection.getValues());
        productVariantModel.setSelectedPosition(variantSelection.getSelectedPosition());
        return productVariantModel;
    }

    public final List<ProductVariantModel> transform(List<VariantSelection> itemsCollection) {
        List<ProductVariantModel> result;
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            result = new ArrayList<>();
        } else {
            List<ProductVariantModel> collection = new ArrayList<>(itemsCollection.size());
            Iterator<VariantSelection> iterator = itemsCollection.iterator();
            while (iterator.hasNext()) {
                VariantSelection item = iterator.next();
                ProductVariantModel model = INSTANCE.transform(item);
                if (model != null) {
                    collection.add(model);
                }
            }
            result = collection;
        }
        return result;
    }
}
