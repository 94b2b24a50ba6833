package com.sylatix.labs.qkr.cache.db.converters;

import com.sylatix.labs.qkr.api.data.InboxMessageDetail;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u0006\u0010\u0006\u001a\u00020\u0007H\u0007J\u001a\u0010\u0003\u001a\u0004\u0018\u00010\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/cache/db/converters/ListInboxMessageDetailConverter;", "", "()V", "transform", "", "Lcom/sylatix/labs/qkr/api/data/InboxMessageDetail;", "str", "", "list", "cache_prodRelease"})
public final class ListInboxMessageDetailConverter {
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.util.List<com.sylatix.labs.qkr.api.data.InboxMessageDetail> transform(@org.jetbrains.annotations.NotNull
    java.lang.String str) {
        try {
            Intrinsics.checkParameterIsNotNull(str, "str");
            return (List) new Moshi.Builder().build().adapter((Type) Types.newParameterizedType((Type) List.class, new Type[]{(Type) InboxMessageDetail.class}))
                    .fromJson(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.lang.String transform(@org.jetbrains.annotations.Nullable
    java.util.List<com.sylatix.labs.qkr.api.data.InboxMessageDetail> list) {
        return new Moshi.Builder().build().adapter((Type) Types.newParameterizedType((Type) List.class, new Type[]{(Type) InboxMessageDetail.class})).toJson(list);
    }
    
    public ListInboxMessageDetailConverter() {
        super();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
