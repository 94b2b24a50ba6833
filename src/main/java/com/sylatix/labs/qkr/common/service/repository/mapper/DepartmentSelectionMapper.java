package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.ApplicableDepartment;
import com.sylatix.labs.qkr.common.service.repository.DepartmentSelection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/DepartmentSelectionMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/service/repository/DepartmentSelection;", "applicableDepartment", "Lcom/sylatix/labs/qkr/api/data/ApplicableDepartment;", "", "itemsCollection", "common_prodRelease"})
public final class DepartmentSelectionMapper {
    
    public static final DepartmentSelectionMapper INSTANCE = new DepartmentSelectionMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.service.repository.DepartmentSelection transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.ApplicableDepartment applicableDepartment) {
        if (applicableDepartment == null) {
            return null;
        }
        DepartmentSelection selection = new DepartmentSelection();
        selection.setDepartmentId(applicableDepartment.getDepartmentId());
        selection.setOutletId(applicableDepartment.getOutletId());
        selection.setName(applicableDepartment.getName());
        return selection;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.service.repository.DepartmentSelection> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.ApplicableDepartment> itemsCollection) {
        List<DepartmentSelection> result;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            result = new ArrayList<>(itemsCollection.size());
            for (ApplicableDepartment department : itemsCollection) {
                DepartmentSelection selection = transform(department);
                if (selection != null) {
                    result.add(selection);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }
    
    private DepartmentSelectionMapper() {
        super();
    }
}
