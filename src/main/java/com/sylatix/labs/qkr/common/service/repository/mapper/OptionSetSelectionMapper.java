package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.OptionSet;
import com.sylatix.labs.qkr.common.service.repository.OptionSetSelection;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/OptionSetSelectionMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetSelection;", "optionSet", "Lcom/sylatix/labs/qkr/api/data/OptionSet;", "", "itemsCollection", "common_prodRelease"})
public final class OptionSetSelectionMapper {
    
    public static final OptionSetSelectionMapper INSTANCE = new OptionSetSelectionMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.service.repository.OptionSetSelection transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.OptionSet optionSet) {
        if (optionSet == null) {
            return null;
        }
        OptionSetSelection selection = new OptionSetSelection();
        selection.setId(optionSet.getId());
        selection.setName(optionSet.getName());
        selection.setType(optionSet.getType());
        selection.setLabel(optionSet.getLabel());
        // Bounds are only set when a non-blank value is present
        CharSequence minSelected = optionSet.getMinSelected();
        if (minSelected != null && !StringsKt.isBlank(minSelected)) {
            selection.setMinSelected(Integer.valueOf(optionSet.getMinSelected()));
        }
        CharSequence maxSelected = optionSet.getMaxSelected();
        if (maxSelected != null && !StringsKt.isBlank(maxSelected)) {
            selection.setMaxSelected(Integer.valueOf(optionSet.getMaxSelected()));
        }
        selection.setOptionSetOptSelectionList(OptionSetOptSelectionMapper.INSTANCE.transform(optionSet.getOptionSetOptList()));
        return selection;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.service.repository.OptionSetSelection> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.OptionSet> itemsCollection) {
        List<OptionSetSelection> result;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            result = new ArrayList<>(itemsCollection.size());
            for (OptionSet set : itemsCollection) {
                OptionSetSelection selection = transform(set);
                if (selection != null) {
                    result.add(selection);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }
    
    private OptionSetSelectionMapper() {
        super();
    }
}
