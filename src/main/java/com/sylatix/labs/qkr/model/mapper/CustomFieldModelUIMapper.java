package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.CustomField;
import com.sylatix.labs.qkr.common.model.CustomFieldModel;
import com.sylatix.labs.qkr.common.model.FieldDefinitionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(
        d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0010!\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0010\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u000b2\u000e\u0010\f\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007¨\u0006\r"},
        d2 = {"Lcom/sylatix/labs/qkr/model/mapper/CustomFieldModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/CustomField;", "customFieldModel", "Lcom/sylatix/labs/qkr/common/model/CustomFieldModel;", "", "modelsCollection", "transform", "customField", "", "itemsCollection", "app_qkrProdKms"}
)
public final class CustomFieldModelUIMapper {
    public static final CustomFieldModelUIMapper INSTANCE;

    public final CustomFieldModel transform(CustomField customField) {
        if (customField == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CustomFieldModel customFieldModel = new CustomFieldModel();
            customFieldModel.setAnnualUpdateRequired(StringsKt.equals("*InfoAnnualUpdated*", customField.getFieldName(), true));
            customFieldModel.setDisplayInSummary(customField.getDisplayInSummary() == null || StringsKt.equals(customField.getDisplayInSummary(), "true", true));
            customFieldModel.setFieldName(customField.getFieldName());
            customFieldModel.setFieldType(FieldDefinitionType.Companion.getType(customField.getFieldType()));
            customFieldModel.setFieldValue(customField.getFieldValue());
            customFieldModel.setUpdateRequired(customField.getUpdateRequired() != null && !StringsKt.equals(customField.getUpdateRequired(), "false", true));
            customFieldModel.setShowOldValue(StringsKt.equals(customField.getShowOldValue(), "true", true));
            return customFieldModel;
        }
    }

    public final CustomField reverseTransform(CustomFieldModel customFieldModel) {
        if (customFieldModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CustomField customField = new CustomField();
            customField.setDisplayInSummary(String.valueOf(customFieldModel.isDisplayInSummary()));
            customField.setFieldName(customFieldModel.getFieldName());
            customField.setFieldType(customFieldModel.getFieldType().name());
            customField.setFieldValue(customFieldModel.getFieldValue());
            customField.setUpdateRequired(String.valueOf(customFieldModel.isUpdateRequired()));
            customField.setShowOldValue(String.valueOf(customFieldModel.getShowOldValue()));
            return customField;
        }
    }

    public final List<CustomFieldModel> transform(List<CustomField> itemsCollection) {
        Collection<CustomFieldModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            Iterator<CustomField> iterator = itemsCollection.iterator();

            while(iterator.hasNext()) {
                CustomField customField = iterator.next();
                CustomFieldModel model = INSTANCE.transform(customField);
                models.add(model);
            }

            return (List<CustomFieldModel>)models;
        } else {
            models = new ArrayList<>();
            return (List<CustomFieldModel>)models;
        }
    }

    public final List<CustomField> reverseTransform(List<CustomFieldModel> modelsCollection) {
        Collection<CustomField> fields;
        if (modelsCollection != null && !modelsCollection.isEmpty()) {
            fields = new ArrayList<>(modelsCollection.size());
            Iterator<CustomFieldModel> iterator = modelsCollection.iterator();

            while(iterator.hasNext()) {
                CustomFieldModel customFieldModel = iterator.next();
                CustomField field = INSTANCE.reverseTransform(customFieldModel);
                fields.add(field);
            }

            return (List<CustomField>)fields;
        } else {
            fields = new ArrayList<>();
            return (List<CustomField>)fields;
        }
    }

    private CustomFieldModelUIMapper() {
    }

    static {
        CustomFieldModelUIMapper instance = new CustomFieldModelUIMapper();
        INSTANCE = instance;
    }
}
