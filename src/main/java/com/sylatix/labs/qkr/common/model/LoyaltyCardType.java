package com.sylatix.labs.qkr.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0006\b\u0086\u0001\u0018\0 \u00062\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0006B\u0007\b\u0002¢\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005¨\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/model/LoyaltyCardType;", "", "(Ljava/lang/String;I)V", "MEMBERSHIP", "LOYALTY", "UNKNOWN", "Companion", "common_prodRelease"})
public enum LoyaltyCardType {
    MEMBERSHIP,
    LOYALTY,
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    public static final LoyaltyCardType getType(String type) {
        return Companion.getType(type);
    }

    LoyaltyCardType() {
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¨\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/model/LoyaltyCardType$Companion;", "", "()V", "getType", "Lcom/sylatix/labs/qkr/common/model/LoyaltyCardType;", "type", "", "common_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LoyaltyCardType getType(String type) {
            if (type == null) {
                return LoyaltyCardType.UNKNOWN;
            }
            int hashCode = type.hashCode();
            if (hashCode != -855149610) {
                if (hashCode == 1076711462 && type.equals("LOYALTY")) {
                    return LoyaltyCardType.LOYALTY;
                }
            } else if (type.equals("MEMBERSHIP")) {
                return LoyaltyCardType.MEMBERSHIP;
            }
            return LoyaltyCardType.UNKNOWN;
        }
    }
}
