package com.sylatix.labs.qkr.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\t\b\u0086\u0001\u0018\0 \t2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\tB\u0007\b\u0002¢\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\b¨\u0006\n", d2 = {"Lcom/sylatix/labs/qkr/common/model/OptionSetType;", "", "(Ljava/lang/String;I)V", "BOOL", "LIST1", "LISTN", "LIST1C", "AMOUNT", "UNKNOWN", "Companion", "common_prodRelease"})
public enum OptionSetType {
    BOOL,
    LIST1,
    LISTN,
    LIST1C,
    AMOUNT,
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    OptionSetType() {
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¨\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/model/OptionSetType$Companion;", "", "()V", "getType", "Lcom/sylatix/labs/qkr/common/model/OptionSetType;", "type", "", "common_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OptionSetType getType(String type) {
            if (type == null) {
                return OptionSetType.UNKNOWN;
            }
            switch (type) {
                case "amount":
                    return OptionSetType.AMOUNT;
                case "list1C":
                    return OptionSetType.LIST1C;
                case "bool":
                    return OptionSetType.BOOL;
                case "list1":
                    return OptionSetType.LIST1;
                case "listN":
                    return OptionSetType.LISTN;
            }
            return OptionSetType.UNKNOWN;
        }
    }
}
