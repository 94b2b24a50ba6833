/*
 * Carries six display strings for a reward scheme. Inside RewardScheme these are read from a child
 * named <MessageList>, because the element name given on that field takes precedence over this
 * class's root name. All six are plain optional strings with no setters, and each is null when its
 * attribute is absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "RewardMessages", strict = false)
public final class RewardMessages implements Serializable {

    @Attribute(name = "Label", required = false)
    private String label;

    @Attribute(name = "PointLabel", required = false)
    private String pointLabel;

    @Attribute(name = "PointsLabel", required = false)
    private String pointsLabel;

    @Attribute(name = "RewardAvailableMessage", required = false)
    private String rewardAvailableMessage;

    @Attribute(name = "RewardAvailableTitle", required = false)
    private String rewardAvailableTitle;

    @Attribute(name = "RewardDispensed", required = false)
    private String rewardDispensed;

    public final String getLabel() {
        return this.label;
    }

    public final String getPointLabel() {
        return this.pointLabel;
    }

    public final String getPointsLabel() {
        return this.pointsLabel;
    }

    public final String getRewardAvailableMessage() {
        return this.rewardAvailableMessage;
    }

    public final String getRewardAvailableTitle() {
        return this.rewardAvailableTitle;
    }

    public final String getRewardDispensed() {
        return this.rewardDispensed;
    }
}
