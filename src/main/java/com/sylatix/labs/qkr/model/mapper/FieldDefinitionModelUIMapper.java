/*
 * Converts field definitions between the API data form, where the flags and the type are strings,
 * and the UI model, where the flags are booleans and the type is a FieldDefinitionType. Each
 * single-item method builds a fresh target object and copies name and label directly. It converts
 * each flag and the type, and hands the options list to OptionModelUIMapper in the same direction.
 * The list methods call the single-item methods through INSTANCE, so a null element throws just as
 * a null argument does, and a null or empty list yields a new empty ArrayList.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.FieldDefinition;
import com.sylatix.labs.qkr.common.model.FieldDefinitionModel;
import com.sylatix.labs.qkr.common.model.FieldDefinitionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FieldDefinitionModelUIMapper {
    /**
     * The one shared instance, since the constructor is private; the list methods route their work
     * through this field.
     */
    public static final FieldDefinitionModelUIMapper INSTANCE = new FieldDefinitionModelUIMapper();
    
    private FieldDefinitionModelUIMapper() {
    }
    
    @NotNull
    public final FieldDefinitionModel transform(@Nullable FieldDefinition t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            FieldDefinitionModel fieldDefinitionModel = new FieldDefinitionModel();
            String value = t.getDisplayInSummary();
            // Case-insensitive match against "true": "TRUE" or "True" give true, while null, "yes"
            // or "1" give false. The mandatory and tooltip strings below go through the same
            // check.
            fieldDefinitionModel.setDisplayInSummary(StringsKt.equals("true", value, true));
            fieldDefinitionModel.setFieldName(t.getFieldName());
            FieldDefinitionType.Companion typeCompanion = FieldDefinitionType.Companion;
            value = t.getFieldType();
            // The type string is resolved by the companion's getType, while reverseTransform
            // writes the enum constant's name() back instead.
            fieldDefinitionModel.setFieldType(typeCompanion.getType(value));
            fieldDefinitionModel.setLabel(t.getLabel());
            value = t.getMandatory();
            fieldDefinitionModel.setMandatory(StringsKt.equals("true", value, true));
            value = t.getTooltip();
            fieldDefinitionModel.setTooltip(StringsKt.equals("true", value, true));
            OptionModelUIMapper optionMapper = OptionModelUIMapper.INSTANCE;
            List options = t.getOptions();
            fieldDefinitionModel.setOptions(optionMapper.transform(options));
            return fieldDefinitionModel;
        }
    }
    
    @NotNull
    public final FieldDefinition reverseTransform(@Nullable FieldDefinitionModel t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            FieldDefinition fieldDefinition = new FieldDefinition();
            // Booleans become the lowercase strings "true" or "false", which the forward check
            // reads back as the same value.
            String value = String.valueOf(t.isDisplayInSummary());
            fieldDefinition.setDisplayInSummary(value);
            fieldDefinition.setFieldName(t.getFieldName());
            // name() is called directly, so a model whose field type is null throws
            // NullPointerException here.
            value = t.getFieldType().name();
            fieldDefinition.setFieldType(value);
            fieldDefinition.setLabel(t.getLabel());
            value = String.valueOf(t.isMandatory());
            fieldDefinition.setMandatory(value);
            value = String.valueOf(t.isTooltip());
            fieldDefinition.setTooltip(value);
            OptionModelUIMapper optionMapper = OptionModelUIMapper.INSTANCE;
            List options = t.getOptions();
            fieldDefinition.setOptions(optionMapper.reverseTransform(options));
            return fieldDefinition;
        }
    }
    
    @NotNull
    public final List<FieldDefinitionModel> transform(@Nullable List<FieldDefinition> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList<FieldDefinitionModel> models = new ArrayList<>(t.size());
            for (FieldDefinition definition : t) {
                models.add(INSTANCE.transform(definition));
            }
            return models;
        } else {
            return new ArrayList<>();
        }
    }
    
    @NotNull
    public final List<FieldDefinition> reverseTransform(@Nullable List<FieldDefinitionModel> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList<FieldDefinition> definitions = new ArrayList<>(t.size());
            for (FieldDefinitionModel model : t) {
                definitions.add(INSTANCE.reverseTransform(model));
            }
            return definitions;
        } else {
            return new ArrayList<>();
        }
    }
}
