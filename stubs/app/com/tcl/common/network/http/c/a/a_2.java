// Stands in for the cookie store type of the HTTP client library com.tcl.common.network.http
// (not served); org.yy.js.b.CookieStore implements it.
package com.tcl.common.network.http.c.a;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface a_2 {
    /** Saves the cookies a response from url set. */
    void a(HttpUrl url, List<Cookie> cookies);

    /** The cookies to send with a request to url. */
    List<Cookie> a(HttpUrl url);
}
