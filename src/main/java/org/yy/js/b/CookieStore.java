/*
 * Keeps cookies in memory, one list per host name. a(HttpUrl, List) replaces a host's whole list.
 * getCookies and a(HttpUrl) return that list, or a new empty list for an unknown host.
 * HttpExecutor reads it through getCookies to copy cookies into responses.
 */
package org.yy.js.b;

import android.util.Log;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieStore implements com.tcl.common.network.http.c.a.a_2 {
    private final Map<String, List<Cookie>> cookies;

    public CookieStore() {
        this.cookies = new HashMap<>();
    }

    @Override
    public void a(HttpUrl url, List<Cookie> cookies) {
        Log.i("shenzy", "saveCookies host = " + url.host());
        // A null list leaves the host's stored cookies unchanged.
        if (cookies == null) {
            return;
        }
        String host = url.host();
        List<Cookie> result = this.cookies.get(host);
        if (result != null) {
            this.cookies.remove(host);
        }
        // The new list replaces the old one outright, so a cookie missing from the latest save is
        // gone for that host.
        this.cookies.put(host, cookies);
    }

    public List<Cookie> getCookies(String host) {
        List<Cookie> cookies = this.cookies.get(host);
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }

    @Override
    public List<Cookie> a(HttpUrl url) {
        List<Cookie> cookies = this.cookies.get(url.host());
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }
}
