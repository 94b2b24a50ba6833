/*
 * Reads the CardVerification child element of the response root into one object; the getter
 * returns null when the element is missing.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.CardVerification;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class InitiateCardVerificationForUserResponse extends OrbiscomResponse {

    @Element(name = "CardVerification", required = false)
    private CardVerification cardVerification;

    public final CardVerification getCardVerification() {
        return this.cardVerification;
    }
}
