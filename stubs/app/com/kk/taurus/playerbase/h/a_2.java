// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.h;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Data provider: resolves a data source (a(source)) and reports start, success (the resolved
 * source under "serializable_data") or an error code; reports reach the video view on the main
 * thread.
 */
public abstract class a_2 {
    public interface Listener {
        void onStart();

        void onSuccess(Bundle bundle);

        void onError(int code, Bundle bundle);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void a(com.kk.taurus.playerbase.c.a_2 source);

    public abstract void cancel();

    public abstract void destroy();

    public final void a() {
        onMain(() -> {
            if (listener != null) {
                listener.onStart();
            }
        });
    }

    public final void a(Bundle bundle) {
        onMain(() -> {
            if (listener != null) {
                listener.onSuccess(bundle);
            }
        });
    }

    public final void a(int code, Bundle bundle) {
        onMain(() -> {
            if (listener != null) {
                listener.onError(code, bundle);
            }
        });
    }

    private void onMain(Runnable report) {
        if (Looper.myLooper() == main.getLooper()) {
            report.run();
        } else {
            main.post(report);
        }
    }
}
