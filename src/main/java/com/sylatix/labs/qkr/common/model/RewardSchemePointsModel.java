/*
 * Points earned in one reward scheme, together with that scheme's id and name: an int count and
 * two Strings behind plain accessors.
 */
package com.sylatix.labs.qkr.common.model;

public final class RewardSchemePointsModel extends SerializableModel {
    /**
     * Stays 0 when never set and accepts any int, negative values included.
     */
    private int pointsEarned;
    private String schemeId;
    private String schemeName;

    public final int getPointsEarned() {
        return this.pointsEarned;
    }

    public final void setPointsEarned(int pointsEarned) {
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
