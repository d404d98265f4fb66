// Stands in for the POST request builder of the HTTP client library com.tcl.common.network.http
// (not served), run through okhttp3.
package com.tcl.common.network.http.f;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class g extends d_2 {
    private RequestBody body;

    public g(com.tcl.common.network.http.a_2 http, String url) {
        super(http, url);
    }

    /** The body; with one the parameters go into the query. */
    public g c(RequestBody body) {
        this.body = body;
        return this;
    }

    /** The request: without a body the parameters are sent as a form. */
    @Override
    protected Request build(HttpUrl httpUrl, Request.Builder request) {
        if (body != null) {
            return request.url(withQuery(httpUrl)).post(body).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return request.url(httpUrl).post(form.build()).build();
    }
}
