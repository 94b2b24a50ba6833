/*
 * Describes one menu product: id, image URL, name, short description, a reward flag and an amount,
 * each set and read through its own accessor.
 */
package com.sylatix.labs.qkr.common.model;

public final class OAMenuProductModel extends SerializableModel {
    private String productId;
    private String imageUrl;
    private String name;
    private String shortDescription;
    /**
     * Defaults to false; read as isReward() and written as setReward().
     */
    private boolean isReward;
    /**
     * Held as a string, so a free reward and a missing amount are both just whatever string, or
     * null, was set; nothing here parses it.
     */
    private String amount;

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public final boolean isReward() {
        return this.isReward;
    }

    public final void setReward(boolean reward) {
        this.isReward = reward;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }
}
