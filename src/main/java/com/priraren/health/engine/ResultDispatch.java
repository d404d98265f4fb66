/*
 * Runnable that, when run, hands one string result to the callback kept in a MainThreadCallback.
 */
package com.priraren.health.engine;

class ResultDispatch implements Runnable {
    private final String result;
    private final MainThreadCallback owner;

    ResultDispatch(MainThreadCallback callback, String result) {
        owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onResult(result);
    }
}
