/*
 * Maps the reply to copying ordered items into a cart and reads two optional attributes from the
 * root element.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class CopyOrderedItemsToCartResponse extends OrbiscomResponse {

    /**
     * Both values stay as text and are null when absent; the count is not parsed into a number
     * here.
     */
    @Attribute(name = "NumberOfItemsCopied", required = false)
    private String numberOfItemsCopied;

    @Attribute(name = "WarningMessage", required = false)
    private String warningMessage;

    public final String getNumberOfItemsCopied() {
        return this.numberOfItemsCopied;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }
}
