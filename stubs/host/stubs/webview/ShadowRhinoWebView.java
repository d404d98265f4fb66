// Stands in for the WebView's JavaScript engine, which Robolectric's WebView does not have: a
// shadow of android.webkit.WebView that runs each loadUrl("javascript:...") in Mozilla Rhino and
// gives the scripts the @JavascriptInterface methods of the objects added with
// addJavascriptInterface. Registered in src/test/resources/robolectric.properties.
package stubs.webview;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Like the WebView, a load runs later on the main thread, in the order given, and all loads
 * share one global scope. A script that fails is reported as a console error and the next load
 * still runs. After destroy() nothing more runs.
 */
@Implements(WebView.class)
public class ShadowRhinoWebView extends ShadowWebView {
    private static final String TAG = "RhinoWebView";
    private static final String SCHEME = "javascript:";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> unbound = new LinkedHashMap<>();
    private ScriptableObject scope;
    private boolean destroyed;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url != null && url.startsWith(SCHEME)) {
            String script = url.substring(SCHEME.length());
            handler.post(() -> run(script));
        }
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object obj, String interfaceName) {
        super.addJavascriptInterface(obj, interfaceName);
        unbound.put(interfaceName, obj);
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        destroyed = true;
    }

    private void run(String script) {
        if (destroyed) {
            return;
        }
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            if (scope == null) {
                // Scripts get only JavaScript's standard objects here, with no window, document or
                // console as a WebView page has.
                scope = cx.initSafeStandardObjects();
            }
            for (Map.Entry<String, Object> entry : unbound.entrySet()) {
                // Added objects appear at the next script run here, while a WebView shows them
                // only after the next page load.
                ScriptableObject.putProperty(scope, entry.getKey(), bridge(cx, entry.getValue()));
            }
            unbound.clear();
            cx.evaluateString(scope, script, "javascript", 1, null);
        } catch (RhinoException e) {
            String message = "Uncaught " + e.details();
            Log.e(TAG, (message + "\n" + e.getScriptStackTrace()).trim());
            if (getWebChromeClient() != null) {
                getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, e.sourceName(),
                        e.lineNumber(), ConsoleMessage.MessageLevel.ERROR));
            }
        } finally {
            Context.exit();
        }
    }

    /** A JS object with one function for each @JavascriptInterface method of target. */
    private Scriptable bridge(Context cx, Object target) {
        Scriptable object = cx.newObject(scope);
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                ScriptableObject.putProperty(object, method.getName(), new JavaMethod(target, method));
            }
        }
        return object;
    }

    private class JavaMethod extends BaseFunction {
        private final Object target;
        private final Method method;

        JavaMethod(Object target, Method method) {
            super(scope, ScriptableObject.getFunctionPrototype(scope));
            this.target = target;
            this.method = method;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            Class<?>[] types = method.getParameterTypes();
            if (args.length != types.length) {
                throw ScriptRuntime.typeError("Method not found: " + method.getName());
            }
            Object[] javaArgs = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Object arg = args[i];
                if (arg == null || arg == Context.getUndefinedValue()) {
                    javaArgs[i] = null;
                } else if (types[i] == String.class) {
                    javaArgs[i] = Context.toString(arg);
                } else {
                    javaArgs[i] = Context.jsToJava(arg, types[i]);
                }
            }
            Object result;
            try {
                // This runs the Java method on the main thread; a WebView calls it on a background
                // thread.
                result = method.invoke(target, javaArgs);
            } catch (InvocationTargetException e) {
                // Like the WebView's bridge: what the Java side throws is not the script's to catch.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (method.getReturnType() == void.class) {
                return Context.getUndefinedValue();
            }
            return Context.javaToJS(result, scope);
        }
    }
}
