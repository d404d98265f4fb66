/*
 * Turns a JSON request from page JavaScript into an HTTP call and returns the outcome as JSON.
 * executeJson parses the text into an HttpRequest with Gson. execute picks a builder by method and
 * applies params, headers, files, timeout and, for POST, a body. It then fills an HttpResponse
 * with the status, the body text and any stored cookies for the URL's host. A CookieStore is
 * created only when init is called with cookieEnabled true.
 */
package org.yy.js.b;

import android.app.Application;
import android.util.Log;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.Gson;
import com.tcl.common.network.http.f.g;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpExecutor {
    private Gson gson;

    public HttpExecutor() {
        gson = new Gson();
    }

    public static void init(Application app, boolean cookieEnabled) {
        com.tcl.common.network.http.a_2.a(app);
        if (cookieEnabled) {
            CookieStore cookieStore = new CookieStore();
            com.tcl.common.network.http.a_2.h().a(cookieStore);
        }
    }

    public String executeJson(String requestJson) {
        return execute(gson.fromJson(requestJson, HttpRequest.class));
    }

    public String execute(HttpRequest req) {
        Log.i("shenzy", "execute");
        HttpResponse response = new HttpResponse();
        try {
            Response resp;
            // Only "POST", in any letter case, takes the body path. Any other method, or a missing
            // one, uses the other builder and ignores body.
            if ("POST".equalsIgnoreCase(req.getMethod())) {
                g okBuilder = com.tcl.common.network.http.a_2.b(req.getUrl());
                applyRequest(okBuilder, req);
                applyBody(okBuilder, req);
                resp = okBuilder.a();
            } else {
                com.tcl.common.network.http.f.d_2 okBuilder = com.tcl.common.network.http.a_2.a(req.getUrl());
                applyRequest(okBuilder, req);
                resp = okBuilder.a();
            }
            Map<String, String> cookies = loadCookies(req);
            // Cookie texts go into the response's headers map, keyed by cookie name, and the map
            // is left unset when it is empty.
            if (cookies != null && cookies.size() > 0) {
                response.setHeaders(cookies);
            }
            response.setCode(resp.code());
            String body = resp.body().string();
            Log.i("shenzy", "http response = " + body);
            response.setBody(body);
            resp.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("shenzy", "http request IOException = " + e);
            response.setCode(-1);
            response.setBody(e.toString());
        }
        return gson.toJson(response);
    }

    private void applyRequest(com.tcl.common.network.http.f.d_2 okBuilder, HttpRequest req) {
        okBuilder.a(new InputStream[0]);
        if (req.getParams() != null) {
            for (Map.Entry<String, String> param : req.getParams().entrySet()) {
                okBuilder.b(param.getKey(), param.getValue());
            }
        }
        if (req.getHeaders() != null) {
            for (Map.Entry<String, String> header : req.getHeaders().entrySet()) {
                okBuilder.a(header.getKey(), header.getValue());
            }
        }

        if (req.getFiles() != null) {
            okBuilder.a(req.getFiles(), new boolean[0]);
        }

        if (req.getTimeout() != null) {
            okBuilder.a(req.getTimeout());
        }
    }

    private void applyBody(g okBuilder, HttpRequest req) {
        if (req.getBody() != null) {
            Map<String, String> body = req.getBody();
            // The body map needs two keys: "MediaType", which is parsed as a media type, and
            // "Content", which is sent as text. For example:
            // {"MediaType":"application/json","Content":"{\"a\":1}"}.
            okBuilder.c(RequestBody.create(MediaType.parse(body.get("MediaType")), body.get("Content")));
        }
    }

    private Map<String, String> loadCookies(HttpRequest req) {
        String url = req.getUrl();
        if (url == null) {
            return null;
        }
        String[] arr = url.split("/");
        Map<String, String> result = new HashMap<>();
        if (arr != null && arr.length >= 3) {
            com.tcl.common.network.http.c.a_2 cookieStore = com.tcl.common.network.http.a_2.h().f();
            if (cookieStore == null) {
                return null;
            }
            // The cast assumes the stored object is this package's CookieStore, as passed in by
            // init.
            List<Cookie> cookies = ((CookieStore) cookieStore.a()).getCookies(HttpUrl.parse(url).host());
            Log.i("shenzy", "cookies:" + cookies);
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    Log.i("shenzy", cookie.toString());
                    result.put(cookie.name(), cookie.toString());
                }
            }
            return result;
        }
        return null;
    }
}
