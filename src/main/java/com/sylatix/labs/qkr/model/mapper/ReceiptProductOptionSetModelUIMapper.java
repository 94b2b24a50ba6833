package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.common.model.OptionSetType;
import com.sylatix.labs.qkr.common.model.ReceiptProductOptionSetModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptProductOptionSetModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ReceiptProductOptionSetModel;", "selectedOptionSet", "Lcom/sylatix/labs/qkr/api/data/SelectedOptionSet;", "", "itemsCollection", "app_qkrProdKms"})
public final class ReceiptProductOptionSetModelUIMapper {
    public static final com.sylatix.labs.qkr.model.mapper.ReceiptProductOptionSetModelUIMapper INSTANCE = new ReceiptProductOptionSetModelUIMapper();
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.common.model.ReceiptProductOptionSetModel transform(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.api.data.SelectedOptionSet selectedOptionSet) {
        ReceiptProductOptionSetModel model = new ReceiptProductOptionSetModel();
        model.setId(selectedOptionSet.getId());
        model.setLabel(selectedOptionSet.getLabel());
        model.setType(OptionSetType.Companion.getType(selectedOptionSet.getType()));
        model.setAvailable(selectedOptionSet.getAvailable());
        model.setReceiptProductOptionSetOptModelList(ReceiptProductOptionSetOptModelUIMapper.INSTANCE.transform(selectedOptionSet.getSelectedOptionList()));
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.ReceiptProductOptionSetModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.SelectedOptionSet> itemsCollection) {
        List<ReceiptProductOptionSetModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (SelectedOptionSet selectedOptionSet : itemsCollection) {
                models.add(INSTANCE.transform(selectedOptionSet));
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    private ReceiptProductOptionSetModelUIMapper() {
        super();
    }
}
