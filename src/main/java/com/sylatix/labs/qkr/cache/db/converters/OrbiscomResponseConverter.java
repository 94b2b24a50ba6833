package com.sylatix.labs.qkr.cache.db.converters;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.Session;
import com.squareup.moshi.Moshi;

import kotlin.Metadata;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0007J\u0014\u0010\u0003\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004H\u0007J\u0014\u0010\b\u001a\u0004\u0018\u00010\u00042\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0007J\u0014\u0010\b\u001a\u0004\u0018\u00010\n2\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004H\u0007\u00a8\u0006\u000b", d2 = {"Lcom/sylatix/labs/qkr/cache/db/converters/OrbiscomResponseConverter;", "", "()V", "convertOrbiscomError", "", "error", "Lcom/sylatix/labs/qkr/api/data/OrbiscomError;", "str", "convertSession", "session", "Lcom/sylatix/labs/qkr/api/data/Session;", "cache_prodRelease"})
public final class OrbiscomResponseConverter {
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final com.sylatix.labs.qkr.api.data.OrbiscomError convertOrbiscomError(@org.jetbrains.annotations.Nullable
    java.lang.String str) {
        try {
            return (OrbiscomError) new Moshi.Builder().build().adapter(OrbiscomError.class).fromJson(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.lang.String convertOrbiscomError(@org.jetbrains.annotations.Nullable
    com.sylatix.labs.qkr.api.data.OrbiscomError error) {
        return new Moshi.Builder().build().adapter(OrbiscomError.class).toJson(error);
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.lang.String convertSession(@org.jetbrains.annotations.Nullable
    com.sylatix.labs.qkr.api.data.Session session) {
        return new Moshi.Builder().build().adapter(Session.class).toJson(session);
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final com.sylatix.labs.qkr.api.data.Session convertSession(@org.jetbrains.annotations.Nullable
    java.lang.String str) {
        try {
            return (Session) new Moshi.Builder().build().adapter(Session.class).fromJson(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public OrbiscomResponseConverter() {
        super();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
