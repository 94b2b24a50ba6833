package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection;
import com.sylatix.labs.qkr.common.service.repository.OptionSetSelection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/SelectedOptionSetMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/api/data/SelectedOptionSet;", "optionSetSelection", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetSelection;", "", "itemsCollection", "common_prodRelease"})
public final class SelectedOptionSetMapper {
    
    public static final SelectedOptionSetMapper INSTANCE = new SelectedOptionSetMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.api.data.SelectedOptionSet transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.common.service.repository.OptionSetSelection optionSetSelection) {
        if (optionSetSelection == null) {
            return null;
        }
        SelectedOptionSet optionSet = new SelectedOptionSet();
        optionSet.setId(optionSetSelection.getId());
        optionSet.setLabel(optionSetSelection.getLabel());
        optionSet.setType(optionSetSelection.getType());
        List<SelectedOption> selectedOptionList = new ArrayList<>();
        List<OptionSetOptSelection> optionSetOptSelectionList = optionSetSelection.getOptionSetOptSelectionList();
        if (optionSetOptSelectionList == null) {
            Intrinsics.throwNpe();
        }
        // Only options marked as selected are carried over
        List<OptionSetOptSelection> selectedList = new ArrayList<>();
        for (OptionSetOptSelection opt : optionSetOptSelectionList) {
            if (opt.isSelected()) {
                selectedList.add(opt);
            }
        }
        for (OptionSetOptSelection opt : selectedList) {
            SelectedOption option = SelectedOptionMapper.INSTANCE.transform(opt);
            if (option != null) {
                selectedOptionList.add(option);
            }
        }
        optionSet.setSelectedOptionList(selectedOptionList);
        return optionSet;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.api.data.SelectedOptionSet> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.common.service.repository.OptionSetSelection> itemsCollection) {
        List<SelectedOptionSet> result;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            result = new ArrayList<>(itemsCollection.size());
            for (OptionSetSelection selection : itemsCollection) {
                SelectedOptionSet optionSet = transform(selection);
                if (optionSet != null) {
                    result.add(optionSet);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }
    
    private SelectedOptionSetMapper() {
        super();
    }
}
