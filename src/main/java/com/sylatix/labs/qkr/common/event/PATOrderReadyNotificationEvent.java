package com.sylatix.labs.qkr.common.event;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0005R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/common/event/PATOrderReadyNotificationEvent;", "Lcom/sylatix/labs/qkr/common/event/BasePATEvent;", "cartId", "", "merchantLocId", "(Ljava/lang/String;Ljava/lang/String;)V", "getMerchantLocId", "()Ljava/lang/String;", "common_prodRelease"})
public final class PATOrderReadyNotificationEvent extends BasePATEvent {
    private final String merchantLocId;

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public PATOrderReadyNotificationEvent(String cartId, String merchantLocId) {
        super(cartId);
        this.merchantLocId = merchantLocId;
    }
}
