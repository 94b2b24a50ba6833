/*
 * One event in a reward scheme: an id, a RewardSchemeEventType, and both a CouponModel and a
 * PointsModel. Both payload fields exist on every instance, and the class does not tie which one
 * is set to the type, so callers reading either must allow for null.
 */
package com.sylatix.labs.qkr.common.model;

public final class RewardSchemeEventModel extends SerializableModel {
    private String id;
    private RewardSchemeEventType type;
    private CouponModel coupon;
    private PointsModel points;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final RewardSchemeEventType getType() {
        return this.type;
    }

    public final void setType(RewardSchemeEventType type) {
        this.type = type;
    }

    public final CouponModel getCoupon() {
        return this.coupon;
    }

    public final void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public final PointsModel getPoints() {
        return this.points;
    }

    public final void setPoints(PointsModel points) {
        this.points = points;
    }

    /** Event types as the server names them (mapped with valueOf). */
    public enum RewardSchemeEventType {
        REWARD_COUPON_AWARDED,
        REWARD_POINTS_ADDED
    }
}
