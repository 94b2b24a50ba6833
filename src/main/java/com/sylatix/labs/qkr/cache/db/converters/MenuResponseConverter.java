package com.sylatix.labs.qkr.cache.db.converters;

import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0007J\u001a\u0010\u0003\u001a\u0004\u0018\u00010\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0007J\u0014\u0010\t\u001a\u0004\u0018\u00010\u00072\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0007J\u0014\u0010\t\u001a\u0004\u0018\u00010\u000b2\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0007\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/cache/db/converters/MenuResponseConverter;", "", "()V", "convertProductData", "", "Lcom/sylatix/labs/qkr/api/data/ProductData;", "str", "", "data", "convertProductGroup", "group", "Lcom/sylatix/labs/qkr/api/data/ProductGroup;", "cache_prodRelease"})
public final class MenuResponseConverter {
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final com.sylatix.labs.qkr.api.data.ProductGroup convertProductGroup(@org.jetbrains.annotations.Nullable
    java.lang.String str) {
        try {
            return (ProductGroup) new Moshi.Builder().build().adapter(ProductGroup.class).fromJson(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.lang.String convertProductGroup(@org.jetbrains.annotations.Nullable
    com.sylatix.labs.qkr.api.data.ProductGroup group) {
        return new Moshi.Builder().build().adapter(ProductGroup.class).toJson(group);
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.util.List<com.sylatix.labs.qkr.api.data.ProductData> convertProductData(@org.jetbrains.annotations.Nullable
    java.lang.String str) {
        try {
            return (List) new Moshi.Builder().build().adapter((Type) Types.newParameterizedType((Type) List.class, new Type[]{(Type) ProductData.class})).fromJson(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    @org.jetbrains.annotations.Nullable
    @android.arch.persistence.room.TypeConverter
    public final java.lang.String convertProductData(@org.jetbrains.annotations.Nullable
    java.util.List<com.sylatix.labs.qkr.api.data.ProductData> data) {
        return new Moshi.Builder().build().adapter((Type) Types.newParameterizedType((Type) List.class, new Type[]{(Type) ProductData.class})).toJson(data);
    }
    
    public MenuResponseConverter() {
        super();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
