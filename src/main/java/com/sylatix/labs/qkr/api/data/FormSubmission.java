/*
 * Records one submitted form from a FormSubmission element: beneficiary, merchant, cart and form
 * ids and names, a submission date, description, image URL and paid flag as attributes, and the
 * full Form as a nested child element. Every field has a setter, so a submission can be built in
 * code as well as parsed. FormId and the nested Form are separate fields, and nothing here checks
 * that they match. BeneficiaryName and MerchantName are likewise stored beside their ids without
 * any lookup.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FormSubmission", strict = false)
public final class FormSubmission implements Serializable {

    @Attribute(name = "BeneficiaryId", required = false)
    private String beneficiaryId;

    @Attribute(name = "BeneficiaryName", required = false)
    private String beneficiaryName;

    @Attribute(name = "CartId", required = false)
    private String cartId;

    /**
     * Kept as text, and nothing here parses or orders submissions by date, so any sorting must
     * parse it first and decide what to do with null.
     */
    @Attribute(name = "DateSubmitted", required = false)
    private String dateSubmitted;

    @Attribute(name = "Description", required = false)
    private String description;

    /**
     * Null when the FormSubmission has no Form child; when present, its own attributes carry the
     * form's name, URL and flags.
     */
    @Element(name = "Form", required = false)
    private Form form;

    @Attribute(name = "FormId", required = false)
    private String formId;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * A text flag, not a boolean; a missing attribute leaves null, so a caller needs its own rule
     * for treating that as paid or unpaid.
     */
    @Attribute(name = "Paid", required = false)
    private String paid;

    public final String getBeneficiaryId() {
        return this.beneficiaryId;
    }

    public final void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public final String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public final void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final String getDateSubmitted() {
        return this.dateSubmitted;
    }

    public final void setDateSubmitted(String dateSubmitted) {
        this.dateSubmitted = dateSubmitted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final Form getForm() {
        return this.form;
    }

    public final void setForm(Form form) {
        this.form = form;
    }

    public final String getFormId() {
        return this.formId;
    }

    public final void setFormId(String formId) {
        this.formId = formId;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPaid() {
        return this.paid;
    }

    public final void setPaid(String paid) {
        this.paid = paid;
    }
}
