package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Points;
import com.sylatix.labs.qkr.common.model.PointsModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/PointsModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/PointsModel;", "points", "Lcom/sylatix/labs/qkr/api/data/Points;", "", "itemsCollection", "app_qkrProdKms"})
public final class PointsModelUIMapper {
    public static final PointsModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.common.model.PointsModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.Points points) {
        if (points == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        PointsModel model = new PointsModel();
        if (!StringUtils.INSTANCE.isEmpty(points.getAfter())) {
            model.setAfter(Integer.parseInt(points.getAfter()));
        }
        if (!StringUtils.INSTANCE.isEmpty(points.getBefore())) {
            model.setBefore(Integer.parseInt(points.getBefore()));
        }
        model.setDelta(model.getAfter() - model.getBefore());
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.PointsModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Points> itemsCollection) {
        List<PointsModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (Points points : itemsCollection) {
                models.add(INSTANCE.transform(points));
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    private PointsModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new PointsModelUIMapper();
    }
}
