/*
 * Maps a CheckIn XML element onto a serializable bean holding the check-in code, time, feature
 * type, user count, selected card id and a nested merchant. Only orderReady has a setter, so it is
 * the one value callers can change after parsing; the rest are read-only.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CheckIn", strict = false)
public final class CheckIn implements Serializable {

    @Attribute(name = "CheckinCode", required = false)
    private String checkinCode;

    @Attribute(name = "CheckinTime", required = false)
    private String checkinTime;

    @Attribute(name = "FeatureType", required = false)
    private String featureType;

    /**
     * Nested Merchant element; null when the check-in carries none.
     */
    @Element(name = "Merchant", required = false)
    private Merchant merchant;

    /**
     * User count is kept as text and must be parsed before any arithmetic.
     */
    @Attribute(name = "NumberOfUsers", required = false)
    private String numberOfUsers;

    /**
     * Raw OrderReady text; setOrderReady replaces it with whatever string is passed, including
     * null.
     */
    @Attribute(name = "OrderReady", required = false)
    private String orderReady;

    @Attribute(name = "SelectedCardId", required = false)
    private String selectedCardId;

    public final String getCheckinCode() {
        return this.checkinCode;
    }

    public final String getCheckinTime() {
        return this.checkinTime;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final String getNumberOfUsers() {
        return this.numberOfUsers;
    }

    public final String getOrderReady() {
        return this.orderReady;
    }

    public final void setOrderReady(String orderReady) {
        this.orderReady = orderReady;
    }

    public final String getSelectedCardId() {
        return this.selectedCardId;
    }
}
