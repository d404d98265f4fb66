// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.b;

import android.content.Context;

/** Library init: keeps the application context for the decoders. */
public final class c_2 {
    private static Context app;

    public static void a(Context context) {
        app = context.getApplicationContext();
    }

    public static Context context() {
        return app;
    }
}
