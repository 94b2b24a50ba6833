/*
 * An immutable record of one promo-code tick, addressed by a group index and an index within that
 * group.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * A promo code was ticked or unticked: the group it is in, its position there, and whether it is now selected.
 */
public final class PromoCodeSelectionEvent {
    private final int groupPosition;
    private final int position;
    private final boolean selected;

    public PromoCodeSelectionEvent(int groupPosition, int position, boolean selected) {
        this.groupPosition = groupPosition;
        this.position = position;
        // Selected is the state after the tap, not a toggle; both positions are taken unchecked,
        // so a listener must bound them before indexing.
        this.selected = selected;
    }

    public final int getGroupPosition() {
        return this.groupPosition;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
