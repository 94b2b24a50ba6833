/*
 * Converts form submissions between the API FormSubmission and the UI FormSubmissionModel. Most
 * fields are copied as they are, the nested form goes through FormModelUIMapper, and the paid flag
 * is switched between a string and a boolean. Unlike the form and field mappers, the single-item
 * methods here return null for null input instead of throwing. The list methods use that to drop
 * null elements, so the output list can be shorter than the input.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Form;
import com.sylatix.labs.qkr.api.data.FormSubmission;
import com.sylatix.labs.qkr.common.model.FormModel;
import com.sylatix.labs.qkr.common.model.FormSubmissionModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FormSubmissionModelUIMapper {
    public static final FormSubmissionModelUIMapper INSTANCE = new FormSubmissionModelUIMapper();
    
    private FormSubmissionModelUIMapper() {
    }
    
    @Nullable
    public final FormSubmissionModel transform(@Nullable FormSubmission t) {
        if (t == null) {
            return null;
        } else {
            FormSubmissionModel formSubmissionModel = new FormSubmissionModel();
            formSubmissionModel.setName(t.getName());
            formSubmissionModel.setMerchantId(t.getMerchantId());
            formSubmissionModel.setMerchantName(t.getMerchantName());
            formSubmissionModel.setBeneficiaryId(t.getBeneficiaryId());
            formSubmissionModel.setBeneficiaryName(t.getBeneficiaryName());
            formSubmissionModel.setDateSubmitted(t.getDateSubmitted());
            formSubmissionModel.setDescription(t.getDescription());
            formSubmissionModel.setFormId(t.getFormId());
            FormModelUIMapper formMapper = FormModelUIMapper.INSTANCE;
            Form form = t.getForm();
            // FormModelUIMapper throws IllegalArgumentException on null, so a submission without a
            // form fails the whole conversion rather than yielding a model with no form.
            formSubmissionModel.setForm(formMapper.transform(form));
            formSubmissionModel.setImageURL(t.getImageURL());
            // Case-insensitive and null-safe: "True" gives true, while a missing value or any
            // other text gives false.
            boolean paid = StringsKt.equals("true", t.getPaid(), true);
            formSubmissionModel.setPaid(paid);
            formSubmissionModel.setCartId(t.getCartId());
            return formSubmissionModel;
        }
    }
    
    @Nullable
    public final FormSubmission reverseTransform(@Nullable FormSubmissionModel t) {
        if (t == null) {
            return null;
        } else {
            FormSubmission formSubmission = new FormSubmission();
            formSubmission.setName(t.getName());
            formSubmission.setMerchantId(t.getMerchantId());
            formSubmission.setMerchantName(t.getMerchantName());
            formSubmission.setBeneficiaryId(t.getBeneficiaryId());
            formSubmission.setBeneficiaryName(t.getBeneficiaryName());
            formSubmission.setDateSubmitted(t.getDateSubmitted());
            formSubmission.setDescription(t.getDescription());
            formSubmission.setFormId(t.getFormId());
            FormModelUIMapper formMapper = FormModelUIMapper.INSTANCE;
            FormModel formModel = t.getForm();
            // The same rule holds in reverse: a model with a null form throws here instead of
            // returning a submission.
            formSubmission.setForm(formMapper.reverseTransform(formModel));
            formSubmission.setImageURL(t.getImageURL());
            // Written as "true" or "false", which the forward check maps back to the same boolean.
            String paid = String.valueOf(t.isPaid());
            formSubmission.setPaid(paid);
            formSubmission.setCartId(t.getCartId());
            return formSubmission;
        }
    }
    
    @NotNull
    public final List<FormSubmissionModel> transform(@Nullable List<FormSubmission> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList models = new ArrayList(t.size());
            Collection collection = (Collection)models;
            Iterator iterator = t.iterator();
            
            // Walks the input once: the inner do-while pulls elements until one converts to a
            // non-null model, which is then added, and the list is returned when the iterator runs
            // out. For input [s1, null, s2] the result holds two models, though capacity was sized
            // for three.
            while(true) {
                while(true) {
                    FormSubmissionModel model;
                    do {
                        if (!iterator.hasNext()) {
                            return (List)models;
                        }
                        
                        FormSubmission submission = (FormSubmission)iterator.next();
                        model = this.transform(submission);
                    } while(model == null);
                    
                    collection.add(model);
                }
            }
        } else {
            return (List)(new ArrayList());
        }
    }
    
    @NotNull
    public final List<FormSubmission> reverseTransform(@Nullable List<FormSubmissionModel> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList submissions = new ArrayList(t.size());
            Collection collection = (Collection)submissions;
            Iterator iterator = t.iterator();
            
            // Mirrors the forward list loop, so null models are skipped and [m1, null] gives a
            // one-element list.
            while(true) {
                while(true) {
                    FormSubmission submission;
                    do {
                        if (!iterator.hasNext()) {
                            return (List)submissions;
                        }
                        
                        FormSubmissionModel model = (FormSubmissionModel)iterator.next();
                        submission = this.reverseTransform(model);
                    } while(submission == null);
                    
                    collection.add(submission);
                }
            }
        } else {
            // Null or empty input gives a new empty list, never null.
            return (List)(new ArrayList());
        }
    }
}
