/*
 * Maps a reward scheme reply, reading RewardScheme entries inline from the RewardSchemes wrapper
 * under the root.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.RewardScheme;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetRewardSchemesResponse extends OrbiscomResponse {

    @Path("RewardSchemes")
    @ElementList(entry = "RewardScheme", inline = true, required = false)
    private List<RewardScheme> rewardSchemes;

    /**
     * Null, not an empty list, when the RewardSchemes wrapper is missing.
     */
    public final List<RewardScheme> getRewardSchemes() {
        return this.rewardSchemes;
    }
}
