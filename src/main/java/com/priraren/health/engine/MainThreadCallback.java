/*
 * EngineLoader.execute wraps the caller's callback in this class. It posts failures as
 * FailDispatch and results as ResultDispatch onto the main looper, so they run on the main thread
 * whatever thread the script engine calls back on.
 */
package com.priraren.health.engine;

import android.os.Handler;
import android.os.Looper;

import org.yy.js.ResultCallback;

// Forwards the script results to the wrapped callback on the main thread
class MainThreadCallback implements ResultCallback {
    private final EngineLoader loader;
    /**
     * This is package-visible so that FailDispatch can reach the wrapped callback.
     */
    final ResultCallback callback;

    MainThreadCallback(EngineLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFail(String s) {
        new Handler(Looper.getMainLooper()).post(new FailDispatch(this, s));
    }

    @Override
    public void onResult(String result) {
        new Handler(Looper.getMainLooper()).post(new ResultDispatch(this, result));
    }
}
