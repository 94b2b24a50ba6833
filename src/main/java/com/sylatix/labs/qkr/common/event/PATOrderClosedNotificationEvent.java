package com.sylatix.labs.qkr.common.event;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u001b\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0005B\u000f\b\u0016\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010\u0006\u001a\u00020\u0007R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/event/PATOrderClosedNotificationEvent;", "Lcom/sylatix/labs/qkr/common/event/BasePATEvent;", "cartId", "", "merchantLocId", "(Ljava/lang/String;Ljava/lang/String;)V", "showNotification", "", "(Z)V", "common_prodRelease"})
public final class PATOrderClosedNotificationEvent extends BasePATEvent {
    private String merchantLocId;
    private boolean showNotification;

    public final boolean showNotification() {
        return this.showNotification;
    }

    public PATOrderClosedNotificationEvent(String cartId, String merchantLocId) {
        super(cartId);
        this.merchantLocId = merchantLocId;
    }

    public PATOrderClosedNotificationEvent(boolean showNotification) {
        super(null);
        this.showNotification = showNotification;
    }
}
