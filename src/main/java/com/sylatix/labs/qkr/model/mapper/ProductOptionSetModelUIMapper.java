package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.common.model.OptionSetType;
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel;
import com.sylatix.labs.qkr.common.service.repository.OptionSetSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ&\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\t2\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ProductOptionSetModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ProductOptionSetModel;", "optionSetSelection", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetSelection;", "currency", "", "", "itemsCollection", "app_qkrProdKms"})
public final class ProductOptionSetModelUIMapper {
    public static final ProductOptionSetModelUIMapper INSTANCE = new ProductOptionSetModelUIMapper();

    private ProductOptionSetModelUIMapper() {}

    public final ProductOptionSetModel transform(OptionSetSelection optionSetSelection, String currency) {
        if (optionSetSelection == null) {
            return null;
        }
        ProductOptionSetModel productOptionSetModel = new ProductOptionSetModel();
        productOptionSetModel.setId(optionSetSelection.getId());
        productOptionSetModel.setName(optionSetSelection.getName());
        productOptionSetModel.setType(OptionSetType.Companion.getType(optionSetSelection.getType()));
        productOptionSetModel.setLabel(optionSetSelection.getLabel());
        productOptionSetModel.setMinSelected(optionSetSelection.getMinSelected());
        productOptionSetModel.setMaxSelected(optionSetSelection.getMaxSelected());
        productOptionSetModel.setProductOptionSetOptModelList(ProductOptionSetOptModelUIMapper.INSTANCE.transform(optionSetSelection.getOptionSetOptSelectionList(), currency));
        return productOptionSetModel;
    }

    public final List<ProductOptionSetModel> transform(List<OptionSetSelection> itemsCollection, String currency) {
        List<ProductOptionSetModel> result;
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            result = new ArrayList<>();
        } else {
            List<ProductOptionSetModel> collection = new ArrayList<>(itemsCollection.size());
            Iterator<OptionSetSelection> iterator = itemsCollection.iterator();
            while (iterator.hasNext()) {
                OptionSetSelection item = iterator.next();
                ProductOptionSetModel model = INSTANCE.transform(item, currency);
                if (model != null) {
                    collection.add(model);
                }
            }
            result = collection;
        }
        return result;
    }
}
