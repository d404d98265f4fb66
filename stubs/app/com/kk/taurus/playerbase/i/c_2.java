// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.i;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** A cover: a view over the video that gets player, error and cover events. */
public abstract class c_2 {
    /** Levels from this up are high: above every ordinary level. */
    private static final int HIGH = 1 << 12;

    final View view;
    p group;
    String key;

    public c_2(Context context) {
        view = a(context);
    }

    /** Makes the cover's view. */
    public abstract View a(Context context);

    /** Player events. */
    public abstract void a(int eventCode, Bundle bundle);

    /** Error events. */
    public abstract void b(int eventCode, Bundle bundle);

    /** Cover events sent by other covers. */
    public abstract void c(int eventCode, Bundle bundle);

    /** Bound to its group. */
    public void c() {
    }

    /** Its view was attached to the video view. */
    protected void h() {
    }

    /** Its view was detached from the video view. */
    protected void i() {
    }

    public void c(int visibility) {
        view.setVisibility(visibility);
    }

    public View a(int id) {
        return view.findViewById(id);
    }

    /** Its level: higher lies on top. */
    public int f() {
        return 0;
    }

    public int b(int level) {
        return HIGH + level;
    }

    public String e() {
        return key;
    }

    public m d() {
        return group.values;
    }

    /** The player state, null while not in a video view. */
    public o b() {
        return group == null ? null : group.player;
    }

    /** Asks the video view to pause. */
    public void a(Bundle bundle) {
        request(com.kk.taurus.playerbase.a.c_2.PAUSE, bundle);
    }

    /** Asks the video view to resume. */
    public void b(Bundle bundle) {
        request(com.kk.taurus.playerbase.a.c_2.RESUME, bundle);
    }

    /** Asks the video view to seek to "int_data" ms. */
    public void c(Bundle bundle) {
        request(com.kk.taurus.playerbase.a.c_2.SEEK, bundle);
    }

    /** Sends a cover event to the other covers of the group. */
    public void d(int code, Bundle bundle) {
        group.coverEvent(this, code, bundle);
    }

    private void request(int code, Bundle bundle) {
        if (group != null && group.host != null) {
            group.host.onCoverRequest(code, bundle);
        }
    }
}
