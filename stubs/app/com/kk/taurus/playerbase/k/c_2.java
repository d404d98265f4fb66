// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.k;

/** A cover that gets the play position about once a second while playing. */
public interface c_2 {
    void a(int position, int duration, int bufferPercent);
}
