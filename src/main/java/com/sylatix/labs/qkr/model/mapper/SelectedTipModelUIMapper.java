package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.SelectedTip;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;

import kotlin.Metadata;

/**
 * Singleton to transform the selected tip API data layer model to the UI model
 */
@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SelectedTipModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/SelectedTipModel;", "selectedTip", "Lcom/sylatix/labs/qkr/api/data/SelectedTip;", "app_qkrProdKms"})
public final class SelectedTipModelUIMapper {
    public static final SelectedTipModelUIMapper INSTANCE = new SelectedTipModelUIMapper();
    public final SelectedTipModel transform(SelectedTip selectedTip) {
        if (selectedTip == null) {
            return null;
        }
        SelectedTipModel model;
        model = new SelectedTipModel();
        model.setCustomTipMinorUnits(selectedTip.getCustomTipMinorUnits());
        model.setSelectedPercentageTip(selectedTip.getSelectedPercentageTip());
        return model;
    }
    private SelectedTipModelUIMapper() {
        super();
    }
}
