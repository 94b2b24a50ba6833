/*
 * Seat location for one merchant outlet: the merchant and outlet ids plus a list of
 * SeatComponentModel level and value pairs that make up the seat. The list is held by reference as
 * given and stays null until set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class UserOutletSeatModel extends SerializableModel {
    private String merchantId;
    private String outletId;
    private List<SeatComponentModel> seatComponentList;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final List<SeatComponentModel> getSeatComponentList() {
        return this.seatComponentList;
    }

    public final void setSeatComponentList(List<SeatComponentModel> seatComponentList) {
        this.seatComponentList = seatComponentList;
    }
}
