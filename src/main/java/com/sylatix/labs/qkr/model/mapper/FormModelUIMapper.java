/*
 * Converts forms between the API Form, whose consent and signature flags are strings, and the UI
 * FormModel, whose flags are booleans; name, form URL and terms URL are copied unchanged. Only the
 * forward direction has a list version, which maps each element through INSTANCE and returns a new
 * empty ArrayList for null or empty input.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Form;
import com.sylatix.labs.qkr.common.model.FormModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FormModelUIMapper {
    public static final FormModelUIMapper INSTANCE = new FormModelUIMapper();
    
    private FormModelUIMapper() {
    }
    
    @NotNull
    public final FormModel transform(@Nullable Form t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            FormModel formModel = new FormModel();
            formModel.setFormName(t.getFormName());
            // Intrinsics.areEqual is a null-safe, case-sensitive equals, so only exactly "true"
            // yields true and "TRUE" yields false, unlike the case-insensitive checks in the other
            // mappers.
            boolean required = t.isConsentRequired() != null && Intrinsics.areEqual(t.isConsentRequired(), "true");
            formModel.setConsentRequired(required);
            required = t.getRequiresSignature() != null && Intrinsics.areEqual(t.getRequiresSignature(), "true");
            formModel.setSignatureRequired(required);
            formModel.setFormURL(t.getFormURL());
            formModel.setTermsAndConditionsUrl(t.getTermsAndConditionsUrl());
            return formModel;
        }
    }
    
    @NotNull
    public final Form reverseTransform(@Nullable FormModel t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            Form form = new Form();
            form.setFormName(t.getFormName());
            // String.valueOf turns the booleans into "true" or "false", which the forward check
            // reads back exactly.
            String value = String.valueOf(t.isConsentRequired());
            form.setConsentRequired(value);
            value = String.valueOf(t.isSignatureRequired());
            form.setRequiresSignature(value);
            String url = t.getFormURL();
            form.setFormURL(url);
            url = t.getTermsAndConditionsUrl();
            form.setTermsAndConditionsUrl(url);
            return form;
        }
    }
    
    @NotNull
    public final List<FormModel> transform(@Nullable List<Form> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList<FormModel> models = new ArrayList<>(t.size());
            for (Form form : t) {
                // A null element throws IllegalArgumentException from the single-item transform.
                models.add(INSTANCE.transform(form));
            }
            return models;
        } else {
            return new ArrayList<>();
        }
    }
}
