/*
 * Runs small scripts in a WebViewController against a local echo server and checks what the bridge
 * gives back. It covers HTTP answers for GET and POST, per-host cookies, and -1 on a timeout or
 * refused connection. It also covers the key-value share data and its preferences, and that only
 * the first result reaches the callback before the web view is destroyed.
 */
package org.yy.js.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.yy.js.JsEvaluator;
import org.yy.js.JsScript;
import org.yy.js.ResultCallback;

import java.io.IOException;
import java.net.InetSocketAddress;

import start.HostTest;

/** The bridge's jobs (localMethod), called from a script the controller runs after share.js and jQuery. */
public class WebViewControllerTest extends HostTest {
    /**
     * Slot 0 holds the result and slot 1 the failure, and run clears both.
     */
    private final String[] out = new String[2];
    private HttpServer echo;
    private String url;

    /** Answers method, address, header X, content type, cookie and body, and sets a cookie; /slow waits 1 s. */
    @Before
    public void startEcho() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().equals("/slow")) try { Thread.sleep(1000); } catch (InterruptedException e) { }
            // A missing header prints as "null" and an empty body leaves nothing after the last
            // space, so each answer spells out exactly what was sent.
            byte[] b = String.join(" ", ex.getRequestMethod(), ex.getRequestURI().toString(), ex.getRequestHeaders().getFirst("X"),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Cookie"),
                    new String(ex.getRequestBody().readAllBytes())).getBytes();
            ex.getResponseHeaders().add("Set-Cookie", "sid=7");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        echo.start();
        url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/e";
    }

    @After
    public void stopEcho() {
        echo.stop(0);
    }

    private WebViewController run(String script) {
        out[0] = out[1] = null;
        WebViewController c = new WebViewController(new JsScript(
                "function req(o){return JSON.parse(localMethod.httpRequest(JSON.stringify(o)));}" + script), app, new ResultCallback() {
            public void onResult(String r) { out[0] = r; }
            public void onFail(String e) { out[1] = e; }
        });
        c.loadScripts();
        // The wait ends on whichever callback comes first.
        idleUntil(() -> out[0] != null || out[1] != null);
        return c;
    }

    @Test
    public void httpRequestSendsGetAndPostAndAnswersCodeAndBody() {
        run("var g = req({url:'" + url + "',method:'GET',params:{a:'1'},headers:{X:'h'}});"
                + "var p = req({url:'" + url + "',method:'POST',body:{MediaType:'text/plain',Content:'hi'}});"
                + "localMethod.onResult(g.code + ' ' + g.body + '|' + p.code + ' ' + p.body);");
        // The GET carries its params as the query and carries header X. The POST body's MediaType
        // becomes the content type, with charset utf-8 added.
        assertEquals("200 GET /e?a=1 h null null |200 POST /e null text/plain; charset=utf-8 null hi", out[0]);
    }

    @Test
    public void cookiesAreKeptPerHost() {
        JsEvaluator.initWithCookies(app, true);
        run("req({url:'" + url + "'}); var a = req({url:'" + url + "'}), b = req({url:'" + url.replace("127.0.0.1", "localhost") + "'});"
                + "localMethod.onResult(a.body + JSON.stringify(a.headers) + '|' + b.body + JSON.stringify(b.headers));");
        assertEquals("GET /e null null sid=7 {\"sid\":\"sid=7; path=/\"}|GET /e null null null {\"sid\":\"sid=7; path=/\"}", out[0]);
    }

    @Test
    public void timeoutAndUnreachableAddressAnswerMinusOne() {
        run("localMethod.onResult(req({url:'" + url.replace("/e", "/slow") + "',timeout:200}).code + ','"
                + "+ req({url:'http://127.0.0.1:1/'}).code);");
        // The 1 s delay exceeds the 200 ms timeout, and port 1 is expected to refuse the
        // connection, so both give code -1.
        assertEquals("-1,-1", out[0]);
    }

    @Test
    public void shareDataKeepsKeyValuePairsWithColonsInTheValueAndRefusesOthers() {
        run("localMethod.shareDataSave('k:v'); localMethod.shareDataSave('j:w'); localMethod.shareDataSave('x');"
                + "localMethod.shareDataSave('y:1:2'); var k = localMethod.shareDataGet('k'); localMethod.shareDataRemove('k');"
                + "localMethod.log('saved ' + k); localMethod.onResult(k + localMethod.shareDataGet('k') + localMethod.shareDataGet('j'));");
        // k reads v, then reads empty after removal, and j reads w. "x" has no colon and is not
        // stored, while "y:1:2" splits at the first colon only.
        assertEquals("vw", out[0]);
        assertEquals("w", app.getSharedPreferences("evaluate", Context.MODE_PRIVATE).getString("j", null));
        assertEquals("1:2", app.getSharedPreferences("evaluate", Context.MODE_PRIVATE).getString("y", null));
        assertEquals(2, app.getSharedPreferences("evaluate", Context.MODE_PRIVATE).getAll().size());
        assertTrue(ShadowLog.getLogsForTag("shenzy").stream().anyMatch(l -> l.msg.equals("log:saved v")));
        // onFail here only ends the run, since the clear has already emptied the preferences.
        run("localMethod.clearShareData(); localMethod.onFail('none');");
        assertTrue(app.getSharedPreferences("evaluate", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void resultReachesCallerOnceThenWebViewIsDestroyed() {
        // The later onFail must not reach the callback.
        WebViewController c = run("localMethod.onResult('r'); localMethod.onFail('f');");
        idleUntil(() -> shadowOf(c.webView).wasDestroyCalled());
        assertEquals("r", out[0]);
        assertNull(out[1]);
    }
}
