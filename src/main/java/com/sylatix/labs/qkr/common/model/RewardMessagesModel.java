/*
 * Text strings for a reward scheme: a label, two point labels (pointLabel and pointsLabel), a
 * title and a message for when a reward is available, and a text for a dispensed reward. Each
 * field is read and written by its own accessor; nothing here chooses between the two point
 * labels, which is left to callers.
 */
package com.sylatix.labs.qkr.common.model;

public final class RewardMessagesModel extends SerializableModel {
    private String label;
    /**
     * Kept apart from pointsLabel; the two are set and read separately, and neither falls back to
     * the other when null.
     */
    private String pointLabel;
    private String pointsLabel;
    private String rewardAvailableMessage;
    private String rewardAvailableTitle;
    private String rewardDispensed;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getPointLabel() {
        return this.pointLabel;
    }

    public final void setPointLabel(String pointLabel) {
        this.pointLabel = pointLabel;
    }

    public final String getPointsLabel() {
        return this.pointsLabel;
    }

    public final void setPointsLabel(String pointsLabel) {
        this.pointsLabel = pointsLabel;
    }

    public final String getRewardAvailableMessage() {
        return this.rewardAvailableMessage;
    }

    public final void setRewardAvailableMessage(String rewardAvailableMessage) {
        this.rewardAvailableMessage = rewardAvailableMessage;
    }

    public final String getRewardAvailableTitle() {
        return this.rewardAvailableTitle;
    }

    public final void setRewardAvailableTitle(String rewardAvailableTitle) {
        this.rewardAvailableTitle = rewardAvailableTitle;
    }

    public final String getRewardDispensed() {
        return this.rewardDispensed;
    }

    public final void setRewardDispensed(String rewardDispensed) {
        this.rewardDispensed = rewardDispensed;
    }
}
