/*
 * Toggles a QR-code layout. h() makes it visible only when the object from b() is non-null and
 * outside states -2, -1, 0, 1 and 5; otherwise it leaves the layout unchanged.
 */
package com.priraren.health.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priraren.tv.health.R;
import com.kk.taurus.playerbase.i.o;

/**
 * Shown on -99015 and hidden on -99007 or -99052; h() only ever shows it.
 */
public class QrCover extends com.kk.taurus.playerbase.i.c_2 {
    public QrCover(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.player_cover_qr_code, null);
    }

    protected void h() {
        super.h();
        o player = b();
        if (player != null && this.isActiveState(player)) {
            c(View.VISIBLE);
        }

    }

    public void a(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99052:
            case -99007:
                c(View.GONE);
                break;
            case -99015:
                c(View.VISIBLE);
                break;
        }

    }

    /**
     * Same state test as LoadingCover's copy; changing one without the other would let the two
     * covers disagree about which states are active.
     */
    private boolean isActiveState(o player) {
        int state = player.getState();
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5;
    }

    public int f() {
        return 0;
    }

    public void c(int eventCode, Bundle bundle) {
    }

    /**
     * Any call hides the layout, whatever the code or bundle.
     */
    public void b(int eventCode, Bundle bundle) {
        c(View.GONE);
    }
}
