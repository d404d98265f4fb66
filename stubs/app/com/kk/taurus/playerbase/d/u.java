// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.d;

import android.os.Bundle;

/** Player event listener of the video view. */
public interface u {
    void a(int event, Bundle bundle);
}
