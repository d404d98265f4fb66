package com.priraren.health.engine;

class MessageDispatch implements Runnable {
    private final MainThreadCallback owner;
    private final String message;

    MessageDispatch(MainThreadCallback callback, String s) {
        owner = callback;
        message = s;
    }

    @Override
    public void run() {
        owner.callback.onFail(message);
    }
}
