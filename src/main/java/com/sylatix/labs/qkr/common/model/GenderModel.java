package com.sylatix.labs.qkr.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0086\u0001\u0018\0 \u00052\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0005B\u0007\b\u0002¢\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004¨\u0006\u0006", d2 = {"Lcom/sylatix/labs/qkr/common/model/GenderModel;", "", "(Ljava/lang/String;I)V", "M", "F", "Companion", "common_prodRelease"})
public enum GenderModel {
    M,
    F;

    public static final Companion Companion = new Companion(null);

    public static final GenderModel getType(String type) {
        return Companion.getType(type);
    }

    GenderModel() {
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¨\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/model/GenderModel$Companion;", "", "()V", "getType", "Lcom/sylatix/labs/qkr/common/model/GenderModel;", "type", "", "common_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GenderModel getType(String type) {
            if (type == null) {
                return GenderModel.M;
            }
            int hashCode = type.hashCode();
            if (hashCode != 70) {
                if (hashCode != 77) {
                    if (hashCode != 102) {
                        if (hashCode == 109 && type.equals("m")) {
                            return GenderModel.M;
                        }
                    } else if (type.equals("f")) {
                        return GenderModel.F;
                    }
                } else if (type.equals("M")) {
                    return GenderModel.M;
                }
            } else if (type.equals("F")) {
                return GenderModel.F;
            }
            return GenderModel.M;
        }
    }
}
