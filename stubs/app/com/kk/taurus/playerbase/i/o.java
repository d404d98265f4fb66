// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.i;

/** The player state as covers read it. */
public interface o {
    /** -2 released, -1 error, 0 idle, 1 data set, 2 prepared, 3 playing, 4 paused, 5 stopped, 6 completed. */
    int getState();

    /** Buffering or not. */
    boolean a();
}
