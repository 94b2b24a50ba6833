package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.PerkProduct;
import com.sylatix.labs.qkr.common.model.PerkProductModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/PerkProductModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/PerkProductModel;", "perkProduct", "Lcom/sylatix/labs/qkr/api/data/PerkProduct;", "", "itemsCollection", "app_qkrProdKms"})
public final class PerkProductModelUIMapper {
    public static final PerkProductModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.common.model.PerkProductModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.PerkProduct perkProduct) {
        if (perkProduct == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        PerkProductModel model = new PerkProductModel();
        model.setId(perkProduct.getId());
        model.setName(perkProduct.getName());
        model.setImageUrl(perkProduct.getImageUrl());
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.PerkProductModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.PerkProduct> itemsCollection) {
        List<PerkProductModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (PerkProduct product : itemsCollection) {
                models.add(INSTANCE.transform(product));
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    private PerkProductModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new PerkProductModelUIMapper();
    }
}
