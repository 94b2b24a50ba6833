package com.sylatix.labs.qkr.api.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.ech0s7r.android.log.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.Metadata;

import okhttp3.Cookie;
import okhttp3.HttpUrl;


@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0007\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0007J\u0016\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u000f\u001a\u00020\u0007H\u0002J\u0016\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0007J\b\u0010\u0013\u001a\u00020\u000eH\u0007J\f\u0010\u0014\u001a\u00020\u0015*\u00020\tH\u0002R \u0010\u0005\u001a\u0014\u0012\u0004\u0012\u00020\u0007\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b0\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\n\u001a\n \f*\u0004\u0018\u00010\u000b0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/sylatix/labs/qkr/api/net/cookie/PersistentCookieStore;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "cookieMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "", "Lokhttp3/Cookie;", "prefs", "Landroid/content/SharedPreferences;", "kotlin.jvm.PlatformType", "addAll", "", "url", "Lokhttp3/HttpUrl;", "cookies", "get", "removeAll", "hasExpired", "", "Companion", "api_prodRelease"})
public final class PersistentCookieStore {
    public static final Companion Companion = new Companion(null);
    private static final String PREFS_NAME = "cookie_store";
    private static final String HTTP_SCHEME = "http://";
    private final ConcurrentHashMap<String, List<Cookie>> cookieMap;
    private final SharedPreferences prefs;

    public final synchronized void addAll(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(cookies, "cookies");
        URI uri = url.uri();
        Intrinsics.checkExpressionValueIsNotNull(uri, "url.uri()");
        String host = uri.getHost();

        List<Cookie> oldCookies = cookieMap.get(host);
        if (oldCookies == null) {
            oldCookies = CollectionsKt.emptyList();
        }
        List<Cookie> mergedCookies = CollectionsKt.toMutableList((Collection) oldCookies);

        // replace cookies with the same name, append the others
        for (Cookie newCookie : cookies) {
            int oldCookieIndex;

            int index = 0;
            Iterator it = mergedCookies.iterator();
            while (true) {
                if (!it.hasNext()) {
                    oldCookieIndex = -1;
                    break;
                }
                else if (Intrinsics.areEqual((Object) ((Cookie) it.next()).name(), (Object) newCookie.name())) {
                    oldCookieIndex = index;
                    break;
                }
                else {
                    index++;
                }
            }

            if (oldCookieIndex == -1) {
                mergedCookies.add(newCookie);
            }
            else {
                mergedCookies.set(oldCookieIndex, newCookie);
            }
        }

        cookieMap.put(host, mergedCookies);
        // store unexpired cookies into shared preferences
        Set set = SequencesKt.toSet(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((Iterable) mergedCookies), (Function1) new UnexpiredFilter()), (Function1) CookieToString.INSTANCE));
        prefs.edit().putStringSet(host, set).apply();
    }


    public final synchronized List<Cookie> get(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        URI uri = url.uri();
        Intrinsics.checkExpressionValueIsNotNull(uri, "url.uri()");
        String host = uri.getHost();
        Intrinsics.checkExpressionValueIsNotNull(host, "url.uri().host");
        return get(host);
    }

    public final synchronized void removeAll() {
        prefs.edit().clear().apply();
        cookieMap.clear();
    }

    private final List<Cookie> get(String host) {
        List<Cookie> list = cookieMap.get((Object) host);
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterable iterable = list;
        Collection<Object> destination = (Collection<Object>) new ArrayList();

        for (Object element : iterable) {
            if (!hasExpired((Cookie) element)) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    private final boolean hasExpired(Cookie cookie) {
        return System.currentTimeMillis() >= cookie.expiresAt();
    }

    public PersistentCookieStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.cookieMap = new ConcurrentHashMap<>();
        this.prefs = context.getSharedPreferences(PREFS_NAME, 0);

        // populate in-memory store with previously saved cookies
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "prefs");
        Map all = sharedPreferences.getAll();
        Intrinsics.checkExpressionValueIsNotNull(all, "prefs.all");

        for (Map.Entry entry : ((Set<Map.Entry>) all.entrySet())) {
            String host = (String) entry.getKey();
            Object value = entry.getValue();
            if (!(value instanceof Set)) {
                value = null;
            }
            Set set = (Set) value;
            if (set == null) {
                continue;
            }
            try {
                HttpUrl url = HttpUrl.parse(HTTP_SCHEME + host);
                if (url != null) {
                    Iterable iterable = set;
                    Collection collection = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    for (Object item : iterable) {
                        collection.add(Cookie.parse(url, (String) item));
                    }

                    List<Cookie> cookies = (List<Cookie>) collection;


                    Iterable iterable_2 = cookies;
                    Collection destination = (Collection) new ArrayList();

                    for (Object element : iterable_2) {
                        Cookie it = (Cookie) element;
                        if (it == null) {
                            Intrinsics.throwNpe();
                        }
                        if (!hasExpired(it)) {
                            destination.add(element);
                        }
                    }

                    List<Cookie> filterNot = (List) destination;
                    cookieMap.put(host, filterNot);
                }
            } catch (Exception e) {
                Logger.e((Throwable) e);
            }
        }
    }


    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/sylatix/labs/qkr/api/net/cookie/PersistentCookieStore$Companion;", "", "()V", "HTTP_SCHEME", "", "PREFS_NAME", "api_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lokhttp3/Cookie;", "invoke"})
    final class UnexpiredFilter extends kotlin.jvm.internal.Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            return invoke((Cookie) o);
        }

        public final boolean invoke(Cookie cookie) {
            Intrinsics.checkParameterIsNotNull(cookie, "it");
            return !hasExpired(cookie);
        }

        UnexpiredFilter() {
            super( 1);
        }
    }



}
