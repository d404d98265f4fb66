// Stands in for the cookie jar of the HTTP client library com.tcl.common.network.http (not
// served): okhttp3's CookieJar over the cookie store the app gives.
package com.tcl.common.network.http.c;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a_2 implements CookieJar {
    private final com.tcl.common.network.http.c.a.a_2 store;

    public a_2(com.tcl.common.network.http.c.a.a_2 store) {
        this.store = store;
    }

    /** The cookie store behind this jar. */
    public com.tcl.common.network.http.c.a.a_2 a() {
        return store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.a(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.a(url);
    }
}
