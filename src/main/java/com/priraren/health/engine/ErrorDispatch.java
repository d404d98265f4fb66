package com.priraren.health.engine;

class ErrorDispatch implements Runnable {
    private final String message;
    private final MainThreadCallback owner;

    ErrorDispatch(MainThreadCallback callback, String m) {
        owner = callback;
        message = m;
    }

    @Override
    public void run() {
        owner.callback.onResult(message);
    }
}
