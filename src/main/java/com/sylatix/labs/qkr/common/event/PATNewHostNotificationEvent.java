package com.sylatix.labs.qkr.common.event;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0005R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/common/event/PATNewHostNotificationEvent;", "Lcom/sylatix/labs/qkr/common/event/BasePATEvent;", "cartId", "", "hostId", "(Ljava/lang/String;Ljava/lang/String;)V", "getHostId", "()Ljava/lang/String;", "common_prodRelease"})
public final class PATNewHostNotificationEvent extends BasePATEvent {
    private final String hostId;

    public final String getHostId() {
        return this.hostId;
    }

    public PATNewHostNotificationEvent(String cartId, String hostId) {
        super(cartId);
        this.hostId = hostId;
    }
}
