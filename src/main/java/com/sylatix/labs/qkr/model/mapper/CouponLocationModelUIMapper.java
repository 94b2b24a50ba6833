package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ApplicableDepartment;
import com.sylatix.labs.qkr.common.model.CouponLocationModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(
        d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"},
        d2 = {"Lcom/sylatix/labs/qkr/model/mapper/CouponLocationModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/CouponLocationModel;", "applicableDepartment", "Lcom/sylatix/labs/qkr/api/data/ApplicableDepartment;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class CouponLocationModelUIMapper {
    public static final CouponLocationModelUIMapper INSTANCE;

    public final CouponLocationModel transform(ApplicableDepartment applicableDepartment) {
        if (applicableDepartment == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponLocationModel couponLocationModel = new CouponLocationModel();
            couponLocationModel.setDepartmentId(applicableDepartment.getDepartmentId());
            couponLocationModel.setName(applicableDepartment.getName());
            return couponLocationModel;
        }
    }

    public final List<CouponLocationModel> transform(List<ApplicableDepartment> itemsCollection) {
        Collection<CouponLocationModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            Iterator<ApplicableDepartment> iterator = itemsCollection.iterator();

            while(iterator.hasNext()) {
                ApplicableDepartment department = iterator.next();
                CouponLocationModel model = INSTANCE.transform(department);
                models.add(model);
            }

            return (List<CouponLocationModel>)models;
        } else {
            models = new ArrayList<>();
            return (List<CouponLocationModel>)models;
        }
    }

    private CouponLocationModelUIMapper() {
    }

    static {
        CouponLocationModelUIMapper instance = new CouponLocationModelUIMapper();
        INSTANCE = instance;
    }
}
