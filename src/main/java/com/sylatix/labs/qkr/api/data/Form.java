/*
 * Holds a form's name, URL, terms link and two requirement flags from a Form element, all as
 * attribute text with a setter for each. FormSubmission nests one of these as its Form child, so
 * the same mapping is read both alone and inside a submission.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Form", strict = false)
public final class Form implements Serializable {

    @Attribute(name = "FormName", required = false)
    private String formName;

    @Attribute(name = "FormURL", required = false)
    private String formURL;

    @Attribute(name = "IsConsentRequired", required = false)
    private String isConsentRequired;

    /**
     * Text like the consent flag, and null when the attribute is missing.
     */
    @Attribute(name = "RequiresSignature", required = false)
    private String requiresSignature;

    @Attribute(name = "TermsAndConditionsUrl", required = false)
    private String termsAndConditionsUrl;

    public final String getFormName() {
        return this.formName;
    }

    public final void setFormName(String formName) {
        this.formName = formName;
    }

    public final String getFormURL() {
        return this.formURL;
    }

    public final void setFormURL(String formURL) {
        this.formURL = formURL;
    }

    /**
     * Returns the raw IsConsentRequired text rather than a boolean, so null means the attribute
     * was missing and any other value needs the caller's own check; setConsentRequired writes the
     * same field.
     */
    public final String isConsentRequired() {
        return this.isConsentRequired;
    }

    public final void setConsentRequired(String isConsentRequired) {
        this.isConsentRequired = isConsentRequired;
    }

    public final String getRequiresSignature() {
        return this.requiresSignature;
    }

    public final void setRequiresSignature(String requiresSignature) {
        this.requiresSignature = requiresSignature;
    }

    public final String getTermsAndConditionsUrl() {
        return this.termsAndConditionsUrl;
    }

    public final void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
}
