/*
 * One selectable time slot: the product group id and version it belongs to, a slot id, a display
 * name and a today flag. All values are set by callers; isToday is stored rather than worked out
 * from any date, so it keeps its value even after the day changes.
 */
package com.sylatix.labs.qkr.common.model;

public final class TimeSlotModel extends SerializableModel {
    private String prodGroupId;
    private String prodGroupVersion;
    private String slotID;
    private String displayName;
    private boolean isToday;

    public final String getProdGroupId() {
        return this.prodGroupId;
    }

    public final void setProdGroupId(String prodGroupId) {
        this.prodGroupId = prodGroupId;
    }

    public final String getProdGroupVersion() {
        return this.prodGroupVersion;
    }

    public final void setProdGroupVersion(String prodGroupVersion) {
        this.prodGroupVersion = prodGroupVersion;
    }

    public final String getSlotID() {
        return this.slotID;
    }

    public final void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final boolean isToday() {
        return this.isToday;
    }

    public final void setToday(boolean today) {
        this.isToday = today;
    }
}
