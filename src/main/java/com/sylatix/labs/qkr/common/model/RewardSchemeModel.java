/*
 * One reward scheme as shown to the user: its id and name, card appearance, coupons, events,
 * expiry, active value, messages, and a threshold with the user's score. Nested models
 * (RewardCardModel, RewardMessagesModel, lists of CouponModel and RewardSchemeEventModel) are held
 * by reference. The class computes nothing; for example, it never compares userScore with
 * threshold.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class RewardSchemeModel extends SerializableModel {
    private String schemeId;
    private String name;
    private RewardCardModel card;
    private List<CouponModel> coupons;
    private List<RewardSchemeEventModel> events;
    /**
     * A long with no unit fixed here; it stays 0 when never set.
     */
    private long expiryDate;
    /**
     * Held as a String rather than a boolean; no parsing is done here.
     */
    private String active;
    private RewardMessagesModel messageList;
    /**
     * An int that stays 0 when never set; no relation to userScore is enforced, so userScore may
     * exceed it or be negative.
     */
    private int threshold;
    private int userScore;

    public final String getSchemeId() {
        return this.schemeId;
    }

    public final void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final RewardCardModel getCard() {
        return this.card;
    }

    public final void setCard(RewardCardModel card) {
        this.card = card;
    }

    public final List<CouponModel> getCoupons() {
        return this.coupons;
    }

    public final void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }

    public final List<RewardSchemeEventModel> getEvents() {
        return this.events;
    }

    public final void setEvents(List<RewardSchemeEventModel> events) {
        this.events = events;
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final String getActive() {
        return this.active;
    }

    public final void setActive(String active) {
        this.active = active;
    }

    public final RewardMessagesModel getMessageList() {
        return this.messageList;
    }

    public final void setMessageList(RewardMessagesModel messageList) {
        this.messageList = messageList;
    }

    public final int getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public final int getUserScore() {
        return this.userScore;
    }

    public final void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
