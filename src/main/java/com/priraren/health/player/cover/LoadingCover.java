/*
 * Shows a loading layout from event codes and hides it on any call to b(int, Bundle). On h() it
 * syncs with the object from b(): when that object is non-null and in an active state, its a()
 * result picks visible or gone. QrCover keeps its own copy of the same five-state test.
 */
package com.priraren.health.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priraren.tv.health.R;
import com.kk.taurus.playerbase.i.o;

public class LoadingCover extends com.kk.taurus.playerbase.i.c_2 {
    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.player_cover_loading, null);
    }

    protected void h() {
        super.h();
        o player = b();
        // Acts only with a player outside states -2, -1, 0, 1 and 5; then player.a() picks VISIBLE or
        // GONE, otherwise nothing changes.
        if (player != null && this.isActiveState(player)) {
            if (player.a()) {
                c(View.VISIBLE);
            } else {
                c(View.GONE);
            }
        }

    }

    public void a(int eventCode, Bundle bundle) {
        // These codes hide the cover; the later group shows it.
        switch (eventCode) {
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99008:
            case -99007:
                c(View.GONE);
                break;
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                c(View.VISIBLE);
            // Codes outside both groups leave the visibility unchanged.
            default:
        }

    }

    private boolean isActiveState(o player) {
        int state = player.getState();
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5;
    }

    public int f() {
        return 0;
    }

    public void c(int eventCode, Bundle bundle) {
    }

    public void b(int eventCode, Bundle bundle) {
        // Any error event hides it.
        c(View.GONE);
    }
}
