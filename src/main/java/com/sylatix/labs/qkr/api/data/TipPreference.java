/*
 * Combines one optional attribute with two optional child elements. Simple XML parses the children
 * into their own types. A child element missing from the XML leaves its field null rather than an
 * empty object.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TipPreference", strict = false)
public final class TipPreference implements Serializable {

    @Element(name = "AcceptedTipPercentages", required = false)
    private AcceptedTipPercentages acceptedTipPercentages;

    /**
     * Raw attribute text, not a boolean. A null value means the attribute was not sent.
     */
    @Attribute(name = "CustomTipAllowed", required = false)
    private String customTipAllowed;

    @Element(name = "SelectedTip", required = false)
    private SelectedTip selectedTip;

    public final AcceptedTipPercentages getAcceptedTipPercentages() {
        return this.acceptedTipPercentages;
    }

    public final String getCustomTipAllowed() {
        return this.customTipAllowed;
    }

    public final SelectedTip getSelectedTip() {
        return this.selectedTip;
    }
}
