/*
 * Holds a summary of a merchant location where the user is checked in: merchant identity and
 * display fields, table, user count, selected card, time and an order-ready flag. It is a plain
 * mutable holder with no logic of its own, and every accessor reads or writes one field directly
 * with no checks.
 */
package com.sylatix.labs.qkr.common.model;

public final class CheckedInMerchantModel extends SerializableModel {
    private String merchantId;
    private String merchantName;
    private String location;
    private String category;
    private String imageUrl;
    private String merchantLocId;
    private String outletId;
    /**
     * The table is text, not a number, so labels containing letters are kept exactly as given.
     */
    private String table;
    private String featureType;
    /**
     * Defaults to 0 when never set, and the setter stores any int, negatives included, without a
     * range check.
     */
    private int numberOfUsers;
    private String selectedCardId;
    /**
     * Kept as unparsed text; no date or time format is enforced here.
     */
    private String time;
    /**
     * Defaults to false when never set, so an unknown state reads the same as not ready.
     */
    private boolean isOrderReady;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getTable() {
        return this.table;
    }

    public final void setTable(String table) {
        this.table = table;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    public final void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public final int getNumberOfUsers() {
        return this.numberOfUsers;
    }

    public final void setNumberOfUsers(int numberOfUsers) {
        this.numberOfUsers = numberOfUsers;
    }

    public final String getSelectedCardId() {
        return this.selectedCardId;
    }

    public final void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final boolean isOrderReady() {
        return this.isOrderReady;
    }

    public final void setOrderReady(boolean orderReady) {
        this.isOrderReady = orderReady;
    }
}
