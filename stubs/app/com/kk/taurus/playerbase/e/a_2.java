// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.e;

import android.view.KeyEvent;

/** A cover that takes the DPAD / Enter keys of the video view. */
public interface a_2 {
    /** Key down. */
    void b(int keyCode, KeyEvent event);

    /** Key up. */
    void a(int keyCode, KeyEvent event);
}
