// Stands in for the HTTP client library com.tcl.common.network.http (not served): the entry
// point that org.yy.js.b.HttpExecutor and CookieStore call; it hands the work on to okhttp3.
package com.tcl.common.network.http;

import android.app.Application;

import okhttp3.OkHttpClient;

public class a_2 {
    private static a_2 instance;

    private OkHttpClient client = new OkHttpClient();
    private com.tcl.common.network.http.c.a_2 cookieJar;

    /** Sets the library up: a fresh client without a cookie store. */
    public static void a(Application app) {
        instance = new a_2();
    }

    /** The instance set up by {@link #a(Application)}. */
    public static a_2 h() {
        return instance;
    }

    /** A GET request to url. */
    public static com.tcl.common.network.http.f.d_2 a(String url) {
        return new com.tcl.common.network.http.f.d_2(instance, url);
    }

    /** A POST request to url. */
    public static com.tcl.common.network.http.f.g b(String url) {
        return new com.tcl.common.network.http.f.g(instance, url);
    }

    /** Keeps the cookies of every later request in store. */
    public void a(com.tcl.common.network.http.c.a.a_2 store) {
        cookieJar = new com.tcl.common.network.http.c.a_2(store);
        client = client.newBuilder().cookieJar(cookieJar).build();
    }

    /** The cookie jar over the store, or null when no store was set. */
    public com.tcl.common.network.http.c.a_2 f() {
        return cookieJar;
    }

    /** The client the requests run on. */
    public OkHttpClient client() {
        return client;
    }
}
