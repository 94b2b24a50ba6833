package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.common.model.SelectedOptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

/**
 * Singleton to transform the Options API data layer models to UI models and vice versa
 */
@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0014\u0010\t\u001a\u0004\u0018\u00010\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004H\u0002J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SelectedOptionModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/SelectedOption;", "selectedOptionModel", "Lcom/sylatix/labs/qkr/common/model/SelectedOptionModel;", "", "modelsCollection", "transform", "selectedOption", "itemsCollection", "app_qkrProdKms"})
public final class SelectedOptionModelUIMapper {
    public static final SelectedOptionModelUIMapper INSTANCE = new SelectedOptionModelUIMapper();
    private final SelectedOptionModel transform(SelectedOption selectedOption) {
        if (selectedOption == null) {
            return null;
        }
        SelectedOptionModel model;
        model = new SelectedOptionModel();
        model.setId(selectedOption.getId());
        model.setName(selectedOption.getName());
        model.setPaymentAdjust(selectedOption.getPaymentAdjust());
        model.setCustomOption(StringsKt.equals("true", selectedOption.getCustomOption(), true));
        return model;
    }
    /**
     * Transform API model collection to UI list
     */
    public final List<SelectedOptionModel> transform(List<SelectedOption> itemsCollection) {
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            return new ArrayList<SelectedOptionModel>();
        }
        List<SelectedOptionModel> modelsCollection;
        modelsCollection = new ArrayList<SelectedOptionModel>(itemsCollection.size());
        for (SelectedOption item : itemsCollection) {
            SelectedOptionModel model;
            model = INSTANCE.transform(item);
            if (model != null) {
                modelsCollection.add(model);
            }
        }
        return modelsCollection;
    }
    public final List<SelectedOption> reverseTransform(List<SelectedOptionModel> modelsCollection) {
        if (modelsCollection == null || modelsCollection.isEmpty()) {
            return new ArrayList<SelectedOption>();
        }
        List<SelectedOption> itemsCollection;
        itemsCollection = new ArrayList<SelectedOption>(modelsCollection.size());
        for (SelectedOptionModel model : modelsCollection) {
            SelectedOption item;
            item = INSTANCE.reverseTransform(model);
            if (item != null) {
                itemsCollection.add(item);
            }
        }
        return itemsCollection;
    }
    private final SelectedOption reverseTransform(SelectedOptionModel selectedOptionModel) {
        if (selectedOptionModel == null) {
            return null;
        }
        SelectedOption selectedOption;
        selectedOption = new SelectedOption();
        selectedOption.setId(selectedOptionModel.getId());
        selectedOption.setName(selectedOptionModel.getName());
        selectedOption.setPaymentAdjust(selectedOptionModel.getPaymentAdjust());
        selectedOption.setCustomOption(String.valueOf(selectedOptionModel.isCustomOption()));
        return selectedOption;
    }
    private SelectedOptionModelUIMapper() {
        super();
    }
}
