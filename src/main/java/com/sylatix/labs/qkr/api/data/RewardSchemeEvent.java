/*
 * Describes one event of a reward scheme: an Id and a Type as strings, plus an optional Coupon
 * child and an optional Points before/after pair. Nothing here decides which child is filled.
 * After parsing, either, both or neither may be non-null, so readers check each one.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "RewardSchemeEvent", strict = false)
public final class RewardSchemeEvent implements Serializable {

    @Element(name = "Coupon", required = false)
    private Coupon coupon;

    @Attribute(name = "Id", required = false)
    private String id;

    @Element(name = "Points", required = false)
    private Points points;

    @Attribute(name = "Type", required = false)
    private String type;

    public final Coupon getCoupon() {
        return this.coupon;
    }

    public final String getId() {
        return this.id;
    }

    public final Points getPoints() {
        return this.points;
    }

    public final String getType() {
        return this.type;
    }
}
