/*
 * Runnable posted to the main looper that passes a failure message to the callback wrapped by the
 * given MainThreadCallback.
 */
package com.priraren.health.engine;

class FailDispatch implements Runnable {
    private final MainThreadCallback owner;
    private final String message;

    FailDispatch(MainThreadCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        owner.callback.onFail(message);
    }
}
