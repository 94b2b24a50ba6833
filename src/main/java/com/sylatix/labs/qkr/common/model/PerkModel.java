/*
 * Carries one perk's display data as a mutable bean: identity, merchant location, date range,
 * descriptions, a type string, an optional free-menu-item payload, links and referral text. Every
 * field is a plain reference that is set and read through paired accessors with no validation.
 * Dates, remaining days and type therefore stay exactly as the strings they were given. The nested
 * FreeMenuItemPerkModel and the links list are stored by reference, so callers share them with
 * whoever passed them in.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class PerkModel extends SerializableModel {
    private String id;
    private String name;
    private String imageUrl;
    private String merchantLocId;
    private String startDate;
    private String endDate;
    private String longDescription;
    private String shortDescription;
    /**
     * Kept as a string beside startDate and endDate. Nothing here computes it from those dates, so
     * the three can disagree if they are set separately.
     */
    private String remainingDays;
    /**
     * Free-form string that is not checked against freeMenuItemPerk, so a perk may carry that
     * payload whatever its type holds.
     */
    private String type;
    private FreeMenuItemPerkModel freeMenuItemPerk;
    private List<LinkModel> links;
    private String greetingMessage;
    private String userCode;
    private String referMessage;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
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

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getLongDescription() {
        return this.longDescription;
    }

    public final void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public final String getRemainingDays() {
        return this.remainingDays;
    }

    public final void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final FreeMenuItemPerkModel getFreeMenuItemPerk() {
        return this.freeMenuItemPerk;
    }

    /**
     * Null is accepted and stored, so readers must handle a perk that has no free-menu-item
     * payload.
     */
    public final void setFreeMenuItemPerk(FreeMenuItemPerkModel freeMenuItemPerk) {
        this.freeMenuItemPerk = freeMenuItemPerk;
    }

    public final List<LinkModel> getLinks() {
        return this.links;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLinks. Null is kept as null.
     */
    public final void setLinks(List<LinkModel> links) {
        this.links = links;
    }

    public final String getGreetingMessage() {
        return this.greetingMessage;
    }

    public final void setGreetingMessage(String greetingMessage) {
        this.greetingMessage = greetingMessage;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    public final void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public final String getReferMessage() {
        return this.referMessage;
    }

    public final void setReferMessage(String referMessage) {
        this.referMessage = referMessage;
    }
}
