package com.sylatix.labs.qkr.cache.db.converters.utils;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\u001a#\u0010\0\u001a\n\u0012\u0004\u0012\u0002H\u0002\u0018\u00010\u0001\"\u0006\b\0\u0010\u0002\u0018\u00012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004H\u0086\b\u001a\"\u0010\u0005\u001a\u0004\u0018\u0001H\u0002\"\u0006\b\0\u0010\u0002\u0018\u00012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0004H\u0086\b\u00a2\u0006\u0002\u0010\u0007\u001a#\u0010\b\u001a\u0004\u0018\u00010\u0004\"\u0006\b\0\u0010\u0002\u0018\u00012\u000e\u0010\t\u001a\n\u0012\u0004\u0012\u0002H\u0002\u0018\u00010\u0001H\u0086\b\u001a\"\u0010\n\u001a\u0004\u0018\u00010\u0004\"\u0006\b\0\u0010\u0002\u0018\u00012\b\u0010\u000b\u001a\u0004\u0018\u0001H\u0002H\u0086\b\u00a2\u0006\u0002\u0010\f\u00a8\u0006\r", d2 = {"jsonStringToList", "", "T", "json", "", "jsonStringToObj", "str", "(Ljava/lang/String;)Ljava/lang/Object;", "listToJsonString", "list", "objToJsonString", "obj", "(Ljava/lang/Object;)Ljava/lang/String;", "cache_prodRelease"})
public final class ConverterExtKt {
    
    // Inline reified helpers: Intrinsics.reifiedOperationMarker(4, "T") marks where the real type is substituted at call sites
    private static final <T extends java.lang.Object>java.lang.String listToJsonString(java.util.List<? extends T> list) {
        Moshi moshi = new Moshi.Builder().build();
        Type type = (Type) List.class;
        Type[] types = new Type[1];
        Intrinsics.reifiedOperationMarker(4, "T");
        types[0] = (Type) Object.class;
        return moshi.adapter((Type) Types.newParameterizedType(type, types)).toJson(list);
    }
    
    private static final <T extends java.lang.Object>java.util.List<T> jsonStringToList(java.lang.String json) throws IOException {
        Moshi moshi = new Moshi.Builder().build();
        Type type = (Type) List.class;
        Type[] types = new Type[1];
        Intrinsics.reifiedOperationMarker(4, "T");
        types[0] = (Type) Object.class;
        return (List) moshi.adapter((Type) Types.newParameterizedType(type, types)).fromJson(json);
    }
    
    private static final <T extends java.lang.Object>java.lang.String objToJsonString(T obj) {
        Moshi moshi = new Moshi.Builder().build();
        Intrinsics.reifiedOperationMarker(4, "T");
        return moshi.adapter(Object.class).toJson(obj);
    }
    
    private static final <T extends java.lang.Object>T jsonStringToObj(java.lang.String str) throws IOException {
        Moshi moshi = new Moshi.Builder().build();
        Intrinsics.reifiedOperationMarker(4, "T");
        return (T) moshi.adapter(Object.class).fromJson(str);
    }
}
