package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Percentage;
import com.sylatix.labs.qkr.common.model.PercentageModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0010\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/PercentageModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/Percentage;", "percentageModel", "Lcom/sylatix/labs/qkr/common/model/PercentageModel;", "", "modelsCollection", "transform", "percentage", "itemsCollection", "app_qkrProdKms"})
public final class PercentageModelUIMapper {
    public static final PercentageModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.common.model.PercentageModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.Percentage percentage) {
        if (percentage == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        PercentageModel model = new PercentageModel();
        model.setPercent(percentage.getPercent());
        model.setAmountMinorUnits(percentage.getAmountMinorUnits());
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.api.data.Percentage reverseTransform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.common.model.PercentageModel percentageModel) throws java.lang.Throwable {
        if (percentageModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        Percentage percentage = new Percentage();
        percentage.setPercent(percentageModel.getPercent());
        percentage.setAmountMinorUnits(percentageModel.getAmountMinorUnits());
        return percentage;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.PercentageModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Percentage> itemsCollection) {
        List<PercentageModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (Percentage percentage : itemsCollection) {
                models.add(INSTANCE.transform(percentage));
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.api.data.Percentage> reverseTransform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.common.model.PercentageModel> modelsCollection) throws java.lang.Throwable {
        List<Percentage> percentages;
        if (modelsCollection != null && !modelsCollection.isEmpty()) {
            percentages = new ArrayList<>(modelsCollection.size());
            for (PercentageModel model : modelsCollection) {
                percentages.add(INSTANCE.reverseTransform(model));
            }
        } else {
            percentages = new ArrayList<>();
        }
        return percentages;
    }
    
    private PercentageModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new PercentageModelUIMapper();
    }
}
