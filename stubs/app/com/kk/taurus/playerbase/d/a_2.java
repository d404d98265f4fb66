// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.d;

import android.os.Bundle;

public final class a_2 {
    /** A fresh Bundle for an event. */
    public static Bundle a() {
        return new Bundle();
    }
}
