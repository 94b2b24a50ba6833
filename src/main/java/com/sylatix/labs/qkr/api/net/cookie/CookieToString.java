package com.sylatix.labs.qkr.api.net.cookie;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.Cookie;

@Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "p1", "Lokhttp3/Cookie;", "invoke"})
final class CookieToString extends FunctionReference implements Function1 {
    public static final CookieToString INSTANCE = new CookieToString();

    @Override
    public Object invoke(Object o) {
        return invoke((Cookie) o);
    }

    public final String invoke(Cookie cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "p1");
        return cookie.toString();
    }

    CookieToString() {
        super(1);
    }

    @Override
    public final String getName() {
        return "toString";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Cookie.class);
    }

    @Override
    public final String getSignature() {
        return "toString()Ljava/lang/String;";
    }
}
