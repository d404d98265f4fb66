/*
 * Gson serializes this as {"code":..,"headers":..,"body":..}. Code -1 marks an I/O failure, and
 * headers is omitted when no cookies were set, because Gson drops null fields by default.
 */
package org.yy.js.b;

import java.util.Map;

public class HttpResponse {
    private int code;
    private Map<String, String> headers;
    private String body;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
