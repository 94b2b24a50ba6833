/*
 * Reads the outlet details of a response into a list, one UserOutletInfo element per entry inside
 * a UserOutletInfos wrapper.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.UserOutletInfo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserOutletInfoListResponse extends OrbiscomResponse {

    @Path("UserOutletInfos")
    @ElementList(entry = "UserOutletInfo", inline = true, required = false)
    private List<UserOutletInfo> userOutletInfos;

    public final List<UserOutletInfo> getUserOutletInfos() {
        return this.userOutletInfos;
    }
}
