// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.i;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The receiver group: covers by key, their shared values, and the video view they sit in. */
public class p {
    private final Map<String, c_2> covers = new LinkedHashMap<>();
    final m values = new m();
    BaseVideoView host;
    o player;

    /** Adds a cover under key and binds it (its c()). */
    public void a(String key, c_2 cover) {
        cover.key = key;
        cover.group = this;
        covers.put(key, cover);
        cover.c();
    }

    public Collection<c_2> covers() {
        return covers.values();
    }

    /** Puts the covers' views into view, lowest level first so higher ones lie on top. */
    public void attach(BaseVideoView view, o player) {
        host = view;
        this.player = player;
        List<c_2> sorted = new ArrayList<>(covers.values());
        Collections.sort(sorted, (x, y) -> Integer.compare(x.f(), y.f()));
        for (c_2 cover : sorted) {
            view.addView(cover.view, new ViewGroup.LayoutParams(-1, -1));
            cover.h();
        }
    }

    public void detach() {
        for (c_2 cover : covers.values()) {
            host.removeView(cover.view);
            cover.i();
        }
        host = null;
        player = null;
    }

    void coverEvent(c_2 from, int code, Bundle bundle) {
        for (c_2 cover : covers.values()) {
            if (cover != from) {
                cover.c(code, bundle);
            }
        }
    }
}
