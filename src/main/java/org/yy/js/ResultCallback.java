/*
 * Receives the script's result string or failure text from WebViewController's JavaScript bridge.
 */
package org.yy.js;

public interface ResultCallback {
    void onResult(String result);

    void onFail(String errorInfo);
}
