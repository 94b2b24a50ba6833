package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.OptionSetOpt;
import com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/OptionSetOptSelectionMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetOptSelection;", "optionSetOpt", "Lcom/sylatix/labs/qkr/api/data/OptionSetOpt;", "", "itemsCollection", "common_prodRelease"})
public final class OptionSetOptSelectionMapper {
    
    public static final OptionSetOptSelectionMapper INSTANCE = new OptionSetOptSelectionMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.OptionSetOpt optionSetOpt) {
        if (optionSetOpt == null) {
            return null;
        }
        OptionSetOptSelection selection = new OptionSetOptSelection();
        selection.setId(optionSetOpt.getId());
        selection.setName(optionSetOpt.getName());
        selection.setPaymentAdjust(optionSetOpt.getPaymentAdjust());
        selection.setPreDiscountPaymentAdjust(optionSetOpt.getPreDiscountPaymentAdjust());
        // Flags arrive as strings; compared case-insensitively against "true"
        selection.setSelected(StringsKt.equals(optionSetOpt.getSelectedByDefault(), "true", true));
        selection.setCustomOption(StringsKt.equals(optionSetOpt.getCustomOption(), "true", true));
        return selection;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.OptionSetOpt> itemsCollection) {
        List<OptionSetOptSelection> result;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            result = new ArrayList<>(itemsCollection.size());
            for (OptionSetOpt opt : itemsCollection) {
                OptionSetOptSelection selection = transform(opt);
                if (selection != null) {
                    result.add(selection);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }
    
    private OptionSetOptSelectionMapper() {
        super();
    }
}
