/*
 * Records one submitted form: the beneficiary it was for, the merchant it belongs to, when it was
 * submitted, and the form itself, plus a paid flag and a cart id. It nests a FormModel for the
 * form's details while also keeping formId as a separate string. Values are only stored and never
 * checked against each other.
 */
package com.sylatix.labs.qkr.common.model;

public final class FormSubmissionModel extends SerializableModel {
    private String name;
    private String merchantId;
    private String merchantName;
    private String beneficiaryId;
    private String beneficiaryName;
    private String dateSubmitted;
    private String description;
    /**
     * formId and form are set separately, so nothing ties this id to the nested FormModel.
     */
    private String formId;
    /**
     * Held by reference: the getter returns the same FormModel instance, so edits to it change
     * this submission too.
     */
    private FormModel form;
    private String imageURL;
    /**
     * Defaults to false, so a submission reads as unpaid until setPaid(true) is called.
     */
    private boolean isPaid;
    /**
     * Null until set, and not tied to isPaid by this class.
     */
    private String cartId;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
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

    public final String getFormId() {
        return this.formId;
    }

    public final void setFormId(String formId) {
        this.formId = formId;
    }

    public final FormModel getForm() {
        return this.form;
    }

    public final void setForm(FormModel form) {
        this.form = form;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    public final void setPaid(boolean paid) {
        this.isPaid = paid;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
