/*
 * Runs one script inside a hidden WebView and passes its outcome back. The constructor builds the
 * WebView with JavaScript enabled, a console-logging chrome client and two bridges: JsBridge as
 * "localMethod" and the JsScript under its own interface name. loadScripts evaluates share.js,
 * jQuery and then the script text. The script reports through localMethod.onResult or onFail,
 * which forward to the callback and then destroy the controller. JsBridge also gives scripts a
 * key-value store in the "evaluate" preferences file and a synchronous HTTP call through
 * HttpExecutor.
 */
package org.yy.js.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.yy.js.JsScript;
import org.yy.js.ResultCallback;
import org.yy.js.c.AssetReader;
import org.yy.js.b.HttpExecutor;

public class WebViewController {

    private JsScript script;
    private Context context;
    private ResultCallback callback;
    private Handler handler;
    /**
     * Package-visible so DestroyTask can reach it.
     */
    WebView webView;

    public WebViewController(JsScript source, Context context, ResultCallback callback) {
        this.script = source;
        this.context = context;
        this.callback = callback;
        initWebView();
    }

    private void initWebView() {
        webView = new WebView(context);
        // Nothing here attaches the WebView to a layout, so drawing is switched off.
        webView.setWillNotDraw(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ConsoleChromeClient());
        // The Handler binds to the looper of the constructing thread, so the controller must be
        // built on a thread that has a Looper; destroy uses it to run the WebView teardown on that
        // thread instead of on the bridge thread.
        handler = new Handler();
        webView.addJavascriptInterface(new JsBridge(), "localMethod");
        webView.addJavascriptInterface(script, script.getInterfaceName());
    }

    public void destroy() {
        Log.i("shenzy", "destroy");
        // Clearing callback here stops any later onResult or onFail from reaching the caller.
        callback = null;
        handler.post(new DestroyTask(this));
    }

    public void loadScripts() {
        String shareScript = AssetReader.readAsset("share.js", context);
        String jQueryScript = AssetReader.readAsset("jquery-3.2.1.min.js", context);
        // share.js and jQuery are evaluated before the user script, so the user script can rely on
        // them.
        webView.loadUrl("javascript:" + shareScript);
        webView.loadUrl("javascript:" + jQueryScript);
        webView.loadUrl("javascript:" + script.getUrl());
    }

    private class JsBridge {
        @JavascriptInterface
        public void onResult(String result) {
            Log.i("shenzy", "onResult result = " + result);
            if (callback != null) {
                callback.onResult(result);
            }
            // Destroying after each outcome makes every run single-shot, because a second report
            // from the same script finds callback already null.
            WebViewController.this.destroy();
        }

        @JavascriptInterface
        public void onFail(final String info) {
            Log.i("shenzy", "onFail:" + info);
            if (callback != null) {
                callback.onFail(info);
            }
            WebViewController.this.destroy();
        }

        @JavascriptInterface
        public void log(final String msg) {
            Log.i("shenzy", "log:" + msg);
        }

        @JavascriptInterface
        public String shareDataGet(String key) {
            SharedPreferences sp = context.getSharedPreferences("evaluate", Context.MODE_PRIVATE);
            // Returns an empty string for a key that was never saved.
            return sp.getString(key, "");
        }

        @JavascriptInterface
        public void shareDataSave(String data) {
            SharedPreferences sp = context.getSharedPreferences("evaluate", Context.MODE_PRIVATE);
            // Splits at the first colon only: "token:a:b" stores key "token" with value "a:b".
            // Text with no colon is logged and nothing is saved.
            String[] arr = data.split(":", 2);
            if (arr != null && arr.length == 2) {
                sp.edit().putString(arr[0], arr[1]).apply();
            } else {
                Log.w("shenzy", "shareDataSave error : data = " + data);
            }
        }

        @JavascriptInterface
        public void shareDataRemove(String key) {
            SharedPreferences sp = context.getSharedPreferences("evaluate", Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }

        @JavascriptInterface
        public void clearShareData() {
            SharedPreferences sp = context.getSharedPreferences("evaluate", Context.MODE_PRIVATE);
            // Wipes every key in the "evaluate" file, which all controllers share, not only the
            // keys from this run.
            sp.edit().clear().apply();
        }

        @JavascriptInterface
        public String httpRequest(String request) {
            Log.i("shenzy", "httpRequest requestStr = " + request);
            HttpExecutor executor = new HttpExecutor();
            // Runs synchronously on the bridge thread, so the script's call blocks until the JSON
            // response comes back.
            return executor.executeJson(request);
        }
    }

    private class ConsoleChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String message = consoleMessage.message();
            int lineNumber = consoleMessage.lineNumber();
            String sourceID = consoleMessage.sourceId();
            Log.i("shenzy", String.format("[%s] sourceID: %s lineNumber: %d message: %s",
                    consoleMessage.message(), sourceID, lineNumber, message));
            return super.onConsoleMessage(consoleMessage);
        }
    }

}
