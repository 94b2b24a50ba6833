/*
 * Carries one TimeSlot element read by Simple XML. Every attribute is optional and kept as a
 * String, with nulls for anything missing, and unknown XML content is skipped. Each field has a
 * matching setter, so callers can fill an instance directly as well as receive one from parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "TimeSlot", strict = false)
public final class TimeSlot implements Serializable {

    /**
     * Stored as the text the XML gave. Nothing here parses or checks it as a day or date.
     */
    @Attribute(name = "Day", required = false)
    private String day;

    @Attribute(name = "DisplayName", required = false)
    private String displayName;

    /**
     * The product group id and version are separate strings. Nothing in this class checks that
     * they belong together.
     */
    @Attribute(name = "ProdGroupId", required = false)
    private String prodGroupId;

    @Attribute(name = "ProdGroupVersion", required = false)
    private String prodGroupVersion;

    @Attribute(name = "SlotId", required = false)
    private String slotId;

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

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

    public final String getSlotId() {
        return this.slotId;
    }

    public final void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
