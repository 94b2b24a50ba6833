package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/SelectedOptionMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/api/data/SelectedOption;", "optionSetOptSelection", "Lcom/sylatix/labs/qkr/common/service/repository/OptionSetOptSelection;", "common_prodRelease"})
public final class SelectedOptionMapper {
    
    public static final SelectedOptionMapper INSTANCE = new SelectedOptionMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.api.data.SelectedOption transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection optionSetOptSelection) {
        if (optionSetOptSelection == null) {
            return null;
        }
        SelectedOption option = new SelectedOption();
        option.setId(optionSetOptSelection.getId());
        option.setName(optionSetOptSelection.getName());
        // Only custom options carry their own payment adjustment
        if (optionSetOptSelection.isCustomOption()) {
            option.setPaymentAdjust(optionSetOptSelection.getPaymentAdjust());
        }
        option.setCustomOption(String.valueOf(optionSetOptSelection.isCustomOption()));
        return option;
    }
    
    private SelectedOptionMapper() {
        super();
    }
}
