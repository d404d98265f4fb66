// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.a;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/** The video view's event handler: carries out what a cover asks. */
public class c_2 {
    public static final int PAUSE = 1;
    public static final int RESUME = 2;
    public static final int SEEK = 3;

    public void a(BaseVideoView view, int code, Bundle bundle) {
        switch (code) {
            case PAUSE:
                view.e();
                break;
            case RESUME:
                view.resume();
                break;
            case SEEK:
                if (bundle != null) {
                    view.seekTo(bundle.getInt("int_data"));
                }
                break;
            default:
                break;
        }
    }
}
