/*
 * Reads a single optional ConsentGiven attribute as text, null when absent, with any other XML
 * content ignored.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "UserMerchantNationalIdConsent", strict = false)
public final class UserMerchantNationalIdConsent implements Serializable {

    @Attribute(name = "ConsentGiven", required = false)
    private String consentGiven;

    public final String getConsentGiven() {
        return this.consentGiven;
    }
}
