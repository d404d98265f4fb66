package org.yy.js.a;

class DestroyTask implements Runnable {

    final WebViewController owner;

    DestroyTask(WebViewController context) {
        owner = context;
    }
    @Override
    public void run() {
        if (owner.webView != null) {
            owner.webView.destroy();
        }
    }
}
