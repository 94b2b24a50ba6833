package com.sylatix.labs.qkr.api.net.cookie;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.h_2;
import kotlin.reflect.e;

import okhttp3.l;

@h_2(a = "\0\u000e\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\b\u0004", b = {"<anonymous>", "", "p1", "Lokhttp3/Cookie;", "invoke"})
final class CookieToString extends i implements b_2<l, String> {
    public static final CookieToString INSTANCE = new CookieToString();

    @Override
    public final String invoke(l cookie) {
        j.b(cookie, "p1");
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
    public final e getOwner() {
        return v.a(l.class);
    }

    @Override
    public final String getSignature() {
        return "toString()Ljava/lang/String;";
    }
}
