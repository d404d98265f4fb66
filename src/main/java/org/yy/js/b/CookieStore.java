package org.yy.js.b;

import android.util.Log;

import c.F;
import c.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieStore implements com.tcl.common.network.http.c.a.a_2 {
    private final Map<String, List<t>> cookies;

    public CookieStore() {
        this.cookies = new HashMap<>();
    }

    @Override
    public void a(F url, List<t> cookies) {
        Log.i("shenzy", "saveCookies host = " + url.g());
        if (cookies == null) {
            return;
        }
        String host = url.g();
        List<t> result = this.cookies.get(host);
        if (result != null) {
            this.cookies.remove(host);
        }
        this.cookies.put(host, cookies);
    }

    public List<t> getCookies(String host) {
        List<t> cookies = this.cookies.get(host);
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }

    @Override
    public List<t> a(F url) {
        List<t> cookies = this.cookies.get(url.g());
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }
}
