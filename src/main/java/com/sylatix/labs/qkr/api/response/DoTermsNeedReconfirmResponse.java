/*
 * Maps the reply to the terms check onto a flag and an optional terms block, which termsToAccept
 * combines with the error state of the base response.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.HypertextBlock;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** Whether the terms changed since the user last accepted them, and the text and links to accept. */
@Root(name = "MasterCardServicesResponse", strict = false)
public final class DoTermsNeedReconfirmResponse extends OrbiscomResponse {

    /**
     * A missing attribute leaves the primitive at false, so termsToAccept then returns null even
     * when Terms is present.
     */
    @Attribute(name = "NeedsReconfirm", required = false)
    private boolean needsReconfirm;

    @Element(name = "Terms", required = false)
    private HypertextBlock terms;

    public final boolean getNeedsReconfirm() {
        return this.needsReconfirm;
    }

    /** The changed terms the user must accept again, or null when none changed or the answer is an error. */
    public final HypertextBlock termsToAccept() {
        return getError() == null && needsReconfirm ? terms : null;
    }
}
