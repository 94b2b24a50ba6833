package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.common.model.OptionSetType;
import com.sylatix.labs.qkr.common.model.SelectedOptionSetModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

/**
 * Singleton to transform the Options API data layer models to UI models and vice versa
 */
@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0012\u0010\t\u001a\u0004\u0018\u00010\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SelectedOptionSetModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/SelectedOptionSet;", "selectedOptionSetModel", "Lcom/sylatix/labs/qkr/common/model/SelectedOptionSetModel;", "", "modelsCollection", "transform", "selectedOptionSet", "itemsCollection", "app_qkrProdKms"})
public final class SelectedOptionSetModelUIMapper {
    public static final SelectedOptionSetModelUIMapper INSTANCE = new SelectedOptionSetModelUIMapper();
    public final SelectedOptionSetModel transform(SelectedOptionSet selectedOptionSet) {
        if (selectedOptionSet == null) {
            return null;
        }
        SelectedOptionSetModel model;
        model = new SelectedOptionSetModel();
        model.setId(selectedOptionSet.getId());
        model.setLabel(selectedOptionSet.getLabel());
        model.setType(OptionSetType.Companion.getType(selectedOptionSet.getType()));
        model.setTypeString(selectedOptionSet.getType());
        model.setAvailable(StringsKt.equals("true", selectedOptionSet.getAvailable(), true));
        model.setSelectedOptions(SelectedOptionModelUIMapper.INSTANCE.transform(selectedOptionSet.getSelectedOptionList()));
        return model;
    }
    /**
     * Transform API model collection to UI list
     */
    public final List<SelectedOptionSetModel> transform(List<SelectedOptionSet> itemsCollection) {
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            return new ArrayList<SelectedOptionSetModel>();
        }
        List<SelectedOptionSetModel> modelsCollection;
        modelsCollection = new ArrayList<SelectedOptionSetModel>(itemsCollection.size());
        for (SelectedOptionSet item : itemsCollection) {
            SelectedOptionSetModel model;
            model = INSTANCE.transform(item);
            if (model != null) {
                modelsCollection.add(model);
            }
        }
        return modelsCollection;
    }
    public final SelectedOptionSet reverseTransform(SelectedOptionSetModel selectedOptionSetModel) {
        if (selectedOptionSetModel == null) {
            return null;
        }
        SelectedOptionSet selectedOptionSet;
        selectedOptionSet = new SelectedOptionSet();
        selectedOptionSet.setId(selectedOptionSetModel.getId());
        selectedOptionSet.setLabel(selectedOptionSetModel.getLabel());
        selectedOptionSet.setAvailable(String.valueOf(selectedOptionSetModel.isAvailable()));
        selectedOptionSet.setType(selectedOptionSetModel.getTypeString());
        selectedOptionSet.setSelectedOptionList(SelectedOptionModelUIMapper.INSTANCE.reverseTransform(selectedOptionSetModel.getSelectedOptions()));
        return selectedOptionSet;
    }
    public final List<SelectedOptionSet> reverseTransform(List<SelectedOptionSetModel> modelsCollection) {
        if (modelsCollection == null || modelsCollection.isEmpty()) {
            return new ArrayList<SelectedOptionSet>();
        }
        List<SelectedOptionSet> itemsCollection;
        itemsCollection = new ArrayList<SelectedOptionSet>(modelsCollection.size());
        for (SelectedOptionSetModel model : modelsCollection) {
            SelectedOptionSet item;
            item = INSTANCE.reverseTransform(model);
            if (item != null) {
                itemsCollection.add(item);
            }
        }
        return itemsCollection;
    }
    private SelectedOptionSetModelUIMapper() {
        super();
    }
}
