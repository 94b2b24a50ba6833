package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.common.service.repository.VariantSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0004\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/VariantSelectionMapper;", "", "()V", "transform", "", "Lcom/sylatix/labs/qkr/common/service/repository/VariantSelection;", "itemsCollection", "Lcom/sylatix/labs/qkr/api/data/Variant;", "common_prodRelease"})
public final class VariantSelectionMapper {
    
    public static final VariantSelectionMapper INSTANCE = new VariantSelectionMapper();
    
    // Groups the distinct detail values of all variants by label, in first-seen order
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.service.repository.VariantSelection> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Variant> itemsCollection) {
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            Map<String, VariantSelection> selectionByLabel = new HashMap<>();
            List<VariantSelection> result = new ArrayList<>();
            for (Variant variant : itemsCollection) {
                List<VariantDetail> variantDetails = variant.getVariantDetails();
                if (variantDetails == null) {
                    continue;
                }
                for (VariantDetail detail : variantDetails) {
                    String label = detail.getLabel();
                    if (label == null) {
                        continue;
                    }
                    VariantSelection selection = selectionByLabel.get(label);
                    if (selection == null && label != null) {
                        selection = new VariantSelection(label);
                        selectionByLabel.put(label, selection);
                        result.add(selection);
                    }
                    List<String> values = selection != null ? selection.getValues() : null;
                    if (values == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!CollectionsKt.contains(values, detail.getValue())) {
                        String value = detail.getValue();
                        if (value != null) {
                            selection.addEntry(value);
                        }
                    }
                }
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }
    
    private VariantSelectionMapper() {
        super();
    }
}
