/*
 * Describes a form to be filled in: its name, the URLs of the form and of its terms and
 * conditions, and whether consent and a signature are required. Both flags default to false, so a
 * form with neither set asks for neither.
 */
package com.sylatix.labs.qkr.common.model;

public final class FormModel extends SerializableModel {
    private String formName;
    private boolean isConsentRequired;
    private boolean isSignatureRequired;
    /**
     * Both URLs are plain strings, unchecked here and null until set.
     */
    private String formURL;
    private String termsAndConditionsUrl;

    public final String getFormName() {
        return this.formName;
    }

    public final void setFormName(String formName) {
        this.formName = formName;
    }

    public final boolean isConsentRequired() {
        return this.isConsentRequired;
    }

    public final void setConsentRequired(boolean consentRequired) {
        this.isConsentRequired = consentRequired;
    }

    public final boolean isSignatureRequired() {
        return this.isSignatureRequired;
    }

    public final void setSignatureRequired(boolean signatureRequired) {
        this.isSignatureRequired = signatureRequired;
    }

    public final String getFormURL() {
        return this.formURL;
    }

    public final void setFormURL(String formURL) {
        this.formURL = formURL;
    }

    public final String getTermsAndConditionsUrl() {
        return this.termsAndConditionsUrl;
    }

    public final void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
}
