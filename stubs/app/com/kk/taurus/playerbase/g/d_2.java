// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.g;

import android.view.MotionEvent;

/** A cover that takes the touch gestures of the video view. */
public interface d_2 {
    void onSingleTapUp(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    void onDown(MotionEvent e);

    void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY);

    /** The gesture ended (finger up or cancelled). */
    void a();
}
