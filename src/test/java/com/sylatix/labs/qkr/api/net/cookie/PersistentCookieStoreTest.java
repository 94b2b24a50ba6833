/*
 * Checks that cookies added through one PersistentCookieStore are found by a second store built on
 * the same application Context, so what was stored does not live only in the first instance. One
 * cookie expires an hour ahead and one expired a second ago; after both are added for the login
 * URL, a lookup for another path on the same host returns only the live one.
 */
package com.sylatix.labs.qkr.api.net.cookie;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cookies outlive the store that took them; expired ones are not handed out. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {

    @Test
    public void unexpiredCookieSurvivesANewStore() {
        Context context = RuntimeEnvironment.getApplication();
        HttpUrl url = HttpUrl.parse("http://127.0.0.1:8080/services/login");
        long now = System.currentTimeMillis();
        Cookie session = new Cookie.Builder().name("JSESSIONID").value("abc").hostOnlyDomain("127.0.0.1")
                .path("/").expiresAt(now + 3_600_000L).build();
        Cookie old = new Cookie.Builder().name("OLD").value("x").hostOnlyDomain("127.0.0.1")
                .path("/").expiresAt(now - 1_000L).build();

        // The writing store is dropped at once, so the second store can find the cookie only
        // through storage the two share.
        new PersistentCookieStore(context).addAll(url, Arrays.asList(session, old));

        List<Cookie> cookies = new PersistentCookieStore(context).get(HttpUrl.parse("http://127.0.0.1:8080/services/getCards"));
        assertEquals(1, cookies.size());
        assertEquals("JSESSIONID", cookies.get(0).name());
        assertEquals("abc", cookies.get(0).value());
    }
}
