/*
 * Carries the open and close timestamps and the DisplayAsOpen flag of an OpeningInfo element as
 * read-only strings. None of them is parsed or compared here, so the flag and the timestamps may
 * disagree, and callers must handle any null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "OpeningInfo", strict = false)
public final class OpeningInfo implements Serializable {

    @Attribute(name = "CloseTimeStamp", required = false)
    private String closeTimeStamp;

    @Attribute(name = "DisplayAsOpen", required = false)
    private String displayAsOpen;

    @Attribute(name = "OpenTimeStamp", required = false)
    private String openTimeStamp;

    public final String getCloseTimeStamp() {
        return this.closeTimeStamp;
    }

    public final String getDisplayAsOpen() {
        return this.displayAsOpen;
    }

    public final String getOpenTimeStamp() {
        return this.openTimeStamp;
    }
}
