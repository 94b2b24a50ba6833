package com.sylatix.labs.qkr.util;

import com.sylatix.labs.qkr.common.model.CartUserModel;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\u0002H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n",
        d2 = {"Lcom/sylatix/labs/qkr/util/SplitUsersComparator;", "Ljava/util/Comparator;", "Lcom/sylatix/labs/qkr/common/model/CartUserModel;", "currentUserId", "", "(Ljava/lang/String;)V", "compare", "", "o1", "o2", "app_qkrProdKms"}
)
public final class SplitUsersComparator implements Comparator<CartUserModel> {
    private final String currentUserId;

    // Current user first, then the host, then by display name.
    public int compare(CartUserModel o1, CartUserModel o2) {
        Intrinsics.checkParameterIsNotNull(o1, "o1");
        Intrinsics.checkParameterIsNotNull(o2, "o2");
        String o1UserId = o1.getExtUserId();
        if (!StringsKt.equals(o1UserId, this.currentUserId, true)) {
            if (StringsKt.equals(o2.getExtUserId(), this.currentUserId, true)) {
                return 1;
            }
            if (!o1.isHost() || o2.isHost()) {
                if (o2.isHost() && !o1.isHost()) {
                    return 1;
                }
                String o1Name = o1.getNameToDisplay();
                String o2Name = o2.getNameToDisplay();
                return o1Name.compareTo(o2Name);
            }
        } else if (StringsKt.equals(o2.getExtUserId(), this.currentUserId, true)) {
            return 0;
        }
        return -1;
    }

    public SplitUsersComparator(String currentUserId) {
        super();
        Intrinsics.checkParameterIsNotNull(currentUserId, "currentUserId");
        this.currentUserId = currentUserId;
    }
}
