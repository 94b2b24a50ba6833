package com.sylatix.labs.qkr.screen.fingerprint;

import kotlin.Metadata;

@Metadata(d1 = "\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0003",
   d2 = {"Lcom/sylatix/labs/qkr/screen/fingerprint/FingerprintEnableFailureEvent;", "", "()V", "app_qkrProdKms"}
)
public final class FingerprintEnableFailureEvent {
}
