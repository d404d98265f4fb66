/*
 * Describes the script to run. WebViewController appends its url text after "javascript:" and
 * evaluates it. The object is also exposed to page JavaScript under interfaceName, where
 * getLocalContent is the one method scripts can call.
 */
package org.yy.js;

import android.webkit.JavascriptInterface;

public class JsScript {
    private String url;

    private String localContent;

    private String interfaceName = "userMethod";

    public JsScript(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    @JavascriptInterface
    public String getLocalContent() {
        return localContent;
    }

    /**
     * Set this before load so the script can read it through getLocalContent.
     */
    public void setLocalContent(String content) {
        this.localContent = content;
    }
}
