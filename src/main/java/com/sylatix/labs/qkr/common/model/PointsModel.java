/*
 * Records a points change as three ints that read 0 until set. They are kept independent: with
 * before 120 and delta 30, getAfter still returns whatever after was set to, not 150.
 */
package com.sylatix.labs.qkr.common.model;

public final class PointsModel extends SerializableModel {
    private int after;
    private int before;
    private int delta;

    public final int getAfter() {
        return this.after;
    }

    public final void setAfter(int after) {
        this.after = after;
    }

    public final int getBefore() {
        return this.before;
    }

    public final void setBefore(int before) {
        this.before = before;
    }

    public final int getDelta() {
        return this.delta;
    }

    public final void setDelta(int delta) {
        this.delta = delta;
    }
}
