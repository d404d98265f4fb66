// Stands in for the request builder of the HTTP client library com.tcl.common.network.http (not
// served): a GET request, run through okhttp3.
package com.tcl.common.network.http.f;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class d_2 {
    private final com.tcl.common.network.http.a_2 http;
    private final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private InputStream[] certificates = new InputStream[0];
    private Long timeout;

    public d_2(com.tcl.common.network.http.a_2 http, String url) {
        this.http = http;
        this.url = url;
    }

    /** Trusts only these certificates (X.509); none keeps the default trust. */
    public d_2 a(InputStream... certificates) {
        this.certificates = certificates;
        return this;
    }

    /** A query or form parameter. */
    public d_2 b(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A header. */
    public d_2 a(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Parameters from a map; the flags are the library's options, the app passes none. */
    public d_2 a(Map<String, String> params, boolean... flags) {
        this.params.putAll(params);
        return this;
    }

    /** The timeout in milliseconds, for connecting, reading and writing each. */
    public d_2 a(Long timeout) {
        this.timeout = timeout;
        return this;
    }

    /** Runs the request now and returns the response. */
    public Response a() throws IOException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("not an http(s) url: " + url);
        }
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        return newClient().newCall(build(httpUrl, request)).execute();
    }

    /** The request: for a GET the parameters go into the query. */
    protected Request build(HttpUrl httpUrl, Request.Builder request) {
        return request.url(withQuery(httpUrl)).get().build();
    }

    protected HttpUrl withQuery(HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    private OkHttpClient newClient() throws IOException {
        OkHttpClient.Builder builder = http.client().newBuilder();
        if (timeout != null) {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        }
        if (certificates.length > 0) {
            X509TrustManager trustManager = trustManager();
            try {
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(ssl.getSocketFactory(), trustManager);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return builder.build();
    }

    private X509TrustManager trustManager() throws IOException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (InputStream in : certificates) {
                for (Certificate certificate : factory.generateCertificates(in)) {
                    keyStore.setCertificateEntry("ca" + index++, certificate);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            for (TrustManager manager : tmf.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IOException("no X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
