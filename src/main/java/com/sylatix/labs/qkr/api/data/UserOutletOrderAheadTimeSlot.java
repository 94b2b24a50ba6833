/*
 * Wraps one optional TimeSlot child element so that Simple XML can parse it. If the child is
 * absent, the getter returns null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UserOutletOrderAheadTimeSlot", strict = false)
public final class UserOutletOrderAheadTimeSlot implements Serializable {

    @Element(name = "TimeSlot", required = false)
    private TimeSlot timeSlot;

    public final TimeSlot getTimeSlot() {
        return this.timeSlot;
    }
}
