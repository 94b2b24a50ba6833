/*
 * Maps a time slot reply, reading TimeSlot entries inline from the TimeSlots wrapper under the
 * root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.TimeSlot;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetOrderAheadTimeSlotsResponse extends OrbiscomResponse {

    @Path("TimeSlots")
    @ElementList(entry = "TimeSlot", inline = true, required = false)
    private List<TimeSlot> timeSlots;

    /**
     * Returns null, not an empty list, when the reply has no TimeSlots wrapper.
     */
    public final List<TimeSlot> getTimeSlots() {
        return this.timeSlots;
    }
}
