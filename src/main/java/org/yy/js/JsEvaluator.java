/*
 * Sets up the HTTP layer once through init or initWithCookies, then runs one script at a time.
 * load replaces any earlier WebViewController with a new one and starts its script loading, and
 * destroy tears the current one down.
 */
package org.yy.js;

import android.app.Application;
import android.content.Context;

import org.yy.js.a.WebViewController;
import org.yy.js.b.HttpExecutor;

public class JsEvaluator {
    private WebViewController controller;

    public static void init(Application app) {
        initWithCookies(app, false);
    }

    public static void initWithCookies(Application app, boolean cookieEnable) {
        HttpExecutor.init(app, cookieEnable);
    }

    /**
     * Destroying first means a second load never leaves an earlier WebView running beside the new
     * one.
     */
    public void load(JsScript source, Context context, ResultCallback callback) {
        destroy();
        controller = new WebViewController(source, context, callback);
        controller.loadScripts();
    }

    public void destroy() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }
}
