/*
 * Posted by WebViewController.destroy to destroy the controller's WebView on the handler's thread,
 * and skipped when there is no WebView.
 */
package org.yy.js.a;

class DestroyTask implements Runnable {

    final WebViewController owner;

    DestroyTask(WebViewController controller) {
        owner = controller;
    }
    @Override
    public void run() {
        if (owner.webView != null) {
            owner.webView.destroy();
        }
    }
}
