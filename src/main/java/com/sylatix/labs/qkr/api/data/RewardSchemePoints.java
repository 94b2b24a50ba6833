/*
 * Reports the points earned under one scheme, identified by its SchemeId and SchemeName, with
 * PointsEarned kept as text. All three fields have setters, so instances can be built in code as
 * well as parsed. No reference ties this object to a RewardScheme, only the SchemeId string it
 * shares.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "RewardSchemePoints", strict = false)
public final class RewardSchemePoints implements Serializable {

    @Attribute(name = "PointsEarned", required = false)
    private String pointsEarned;

    @Attribute(name = "SchemeId", required = false)
    private String schemeId;

    @Attribute(name = "SchemeName", required = false)
    private String schemeName;

    public final String getPointsEarned() {
        return this.pointsEarned;
    }

    public final void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public final String getSchemeId() {
        return this.schemeId;
    }

    public final void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public final String getSchemeName() {
        return this.schemeName;
    }

    public final void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
}
