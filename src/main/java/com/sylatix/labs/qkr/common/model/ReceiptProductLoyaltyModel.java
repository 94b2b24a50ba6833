/*
 * Pairs a name with a points count for a receipt's loyalty list. points is an int that reads 0
 * until set, unlike the string amounts.
 */
package com.sylatix.labs.qkr.common.model;

public final class ReceiptProductLoyaltyModel extends SerializableModel {
    private String name;
    private int points;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setPoints(int points) {
        this.points = points;
    }
}
