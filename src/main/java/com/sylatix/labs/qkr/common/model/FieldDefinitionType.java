package com.sylatix.labs.qkr.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\b\b\u0086\u0001\u0018\0 \b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\bB\u0007\b\u0002¢\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007¨\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/common/model/FieldDefinitionType;", "", "(Ljava/lang/String;I)V", "DROPDOWN", "STRING", "INTEGER", "DECIMAL", "UNKNOWN", "Companion", "common_prodRelease"})
public enum FieldDefinitionType {
    DROPDOWN,
    STRING,
    INTEGER,
    DECIMAL,
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    FieldDefinitionType() {
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¨\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/model/FieldDefinitionType$Companion;", "", "()V", "getType", "Lcom/sylatix/labs/qkr/common/model/FieldDefinitionType;", "fieldType", "", "common_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FieldDefinitionType getType(String fieldType) {
            if (fieldType == null) {
                return FieldDefinitionType.UNKNOWN;
            }
            int hashCode = fieldType.hashCode();
            if (hashCode != -2034720975) {
                if (hashCode != -1838656495) {
                    if (hashCode != -1618932450) {
                        if (hashCode == 350565393 && fieldType.equals("DROPDOWN")) {
                            return FieldDefinitionType.DROPDOWN;
                        }
                    } else if (fieldType.equals("INTEGER")) {
                        return FieldDefinitionType.INTEGER;
                    }
                } else if (fieldType.equals("STRING")) {
                    return FieldDefinitionType.STRING;
                }
            } else if (fieldType.equals("DECIMAL")) {
                return FieldDefinitionType.DECIMAL;
            }
            return FieldDefinitionType.UNKNOWN;
        }
    }
}
