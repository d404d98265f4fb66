package org.yy.js.b;

import java.util.Map;

/**
 * Filled by Gson from the page's JSON; any absent field stays null. timeout is boxed so an absent
 * value is not taken as zero.
 */
public class HttpRequest {
    private String url;

    private String method;

    private Map<String, String> params;

    private Map<String, String> headers;

    private Map<String, String> files;

    private Long timeout;

    private Map<String, String> body;

    public Map<String, String> getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getFiles() {
        return files;
    }

    public Long getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }
}
