/*
 * The tip choice as two Strings: a custom tip in minor units and a selected percentage tip value.
 */
package com.sylatix.labs.qkr.common.model;

public final class SelectedTipModel extends SerializableModel {
    /**
     * Kept as text; no numeric parsing happens here.
     */
    private String customTipMinorUnits;
    /**
     * SelectedTipType.getSelectedTipType can classify a String like this one as NO_TIP, CUSTOM or
     * PERCENT.
     */
    private String selectedPercentageTip;

    public final String getCustomTipMinorUnits() {
        return this.customTipMinorUnits;
    }

    public final void setCustomTipMinorUnits(String customTipMinorUnits) {
        this.customTipMinorUnits = customTipMinorUnits;
    }

    public final String getSelectedPercentageTip() {
        return this.selectedPercentageTip;
    }

    public final void setSelectedPercentageTip(String selectedPercentageTip) {
        this.selectedPercentageTip = selectedPercentageTip;
    }
}
