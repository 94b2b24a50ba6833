/*
 * Maps the stand-alone check-in reply; the same CheckIn list also appears nested in
 * GetActivityFeedResponse's check-in section.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.CheckIn;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCheckInDetailsResponse extends OrbiscomResponse {

    @Path("CheckIns")
    @ElementList(entry = "CheckIn", inline = true, required = false)
    private List<CheckIn> checkIns;

    /**
     * Null when no CheckIns wrapper was sent.
     */
    public final List<CheckIn> getCheckIns() {
        return this.checkIns;
    }
}
