// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.f;

import android.util.Log;

public final class b_2 {
    /** Debug log. */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
