/*
 * Holds a tip choice as two optional strings: a custom amount in currency minor units and a
 * selected percentage. Nothing here decides which one applies when both are set; each getter just
 * returns its attribute text or null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "SelectedTip", strict = false)
public final class SelectedTip implements Serializable {

    @Attribute(name = "CustomTipMinorUnits", required = false)
    private String customTipMinorUnits;

    @Attribute(name = "SelectedPercentageTip", required = false)
    private String selectedPercentageTip;

    public final String getCustomTipMinorUnits() {
        return this.customTipMinorUnits;
    }

    public final String getSelectedPercentageTip() {
        return this.selectedPercentageTip;
    }
}
