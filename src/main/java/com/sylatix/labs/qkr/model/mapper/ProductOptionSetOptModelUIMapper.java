package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.ProductOptionSetOptModel;
import com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ&\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\t2\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ProductOptionSetOptModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ProductOptionSetOptModel;", "optionSetOptSelection", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetOptSelection;", "currency", "", "", "itemsCollection", "app_qkrProdKms"})
public final class ProductOptionSetOptModelUIMapper {
    public static final ProductOptionSetOptModelUIMapper INSTANCE = new ProductOptionSetOptModelUIMapper();

    private ProductOptionSetOptModelUIMapper() {}

    public final ProductOptionSetOptModel transform(OptionSetOptSelection optionSetOptSelection, String currency) {
        if (optionSetOptSelection == null) {
            return null;
        }
        ProductOptionSetOptModel productOptionSetOptModel = new ProductOptionSetOptModel();
        productOptionSetOptModel.setId(optionSetOptSelection.getId());
        productOptionSetOptModel.setName(optionSetOptSelection.getName());
        productOptionSetOptModel.setSelected(optionSetOptSelection.isSelected());
        productOptionSetOptModel.setEnterAmount(optionSetOptSelection.isCustomOption());
        productOptionSetOptModel.setCurrency(currency);
        productOptionSetOptModel.setPaymentAdjust(optionSetOptSelection.getPaymentAdjust());
        return productOptionSetOptModel;
    }

    public final List<ProductOptionSetOptModel> transform(List<OptionSetOptSelection> itemsCollection, String currency) {
        List<ProductOptionSetOptModel> result;
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            result = new ArrayList<>();
        } else {
            List<ProductOptionSetOptModel> collection = new ArrayList<>(itemsCollection.size());
            Iterator<OptionSetOptSelection> iterator = itemsCollection.iterator();
            while (iterator.hasNext()) {
                OptionSetOptSelection item = iterator.next();
                ProductOptionSetOptModel model = INSTANCE.transform(item, currency);
                if (model != null) {
                    collection.add(model);
                }
            }
            result = collection;
        }
        return result;
    }
}
