/*
 * Each field is filled by whoever builds the groups; the class derives nothing itself.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

/**
 * One group of credits offered for a cart; position is the group's index among all groups.
 */
public final class AvailableCreditsModel extends SerializableModel {
    private String groupName;
    /**
     * Null until set; no empty list is created here.
     */
    private List<MyCreditOfferModel> credits;
    /**
     * Position and isLast are stored values that nothing here keeps consistent with each other or
     * with the number of groups.
     */
    private int position;
    private boolean isLast;
    /**
     * Only the flag is recorded; nothing here stops more than one credit in credits from being
     * selected.
     */
    private boolean isSingleSelection;

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final List<MyCreditOfferModel> getCredits() {
        return this.credits;
    }

    public final void setCredits(List<MyCreditOfferModel> credits) {
        this.credits = credits;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    public final void setLast(boolean last) {
        this.isLast = last;
    }

    public final boolean isSingleSelection() {
        return this.isSingleSelection;
    }

    public final void setSingleSelection(boolean singleSelection) {
        this.isSingleSelection = singleSelection;
    }
}
