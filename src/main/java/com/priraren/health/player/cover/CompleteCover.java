/*
 * Shows or hides a completion layout from event codes. It mirrors that state by passing the flag
 * to d().b under the key complete_show, which ControllerDataListener also handles. On h() it reads
 * the same key back through d().b to restore the shown state, and on i() it hides itself. Showing
 * also moves focus to the tv_title view. On c(), the HasNextListener built in the constructor is
 * handed to d().a.
 */
package com.priraren.health.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priraren.tv.health.R;

public class CompleteCover extends com.kk.taurus.playerbase.i.c_2 {
    private com.kk.taurus.playerbase.i.m.a_2 dataListener;
    public CompleteCover(Context context) {
        super(context);
        dataListener = new HasNextListener(this);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.player_cover_complete, null);
    }

    @Override
    public void c() {
        super.c();

        d().a(this.dataListener);
    }

    protected void h() {
        super.h();
        if (d().b("complete_show")) {
            this.setCompleteShown(true);
        }

    }

    @Override
    protected void i() {
        super.i();
        this.c(View.GONE);
    }

    public void a(int eventCode, Bundle bundle) {
        switch(eventCode) {
            // -99016 shows the cover and -99001 hides it. Every other code leaves the visibility
            // as it is.
            case -99016:
                this.setCompleteShown(true);
            default:
                break;
            case -99001:
                this.setCompleteShown(false);
        }
    }

    private void setCompleteShown(boolean isShown) {
        this.c(isShown ? View.VISIBLE : View.GONE);
        this.d().b("complete_show", isShown);
        if(isShown) {
            this.a(R.id.tv_title).requestFocus();
        }
    }

    public int f() {
        return 32;
    }

    public void b(int eventCode, Bundle bundle) {
    }

    public void c(int eventCode, Bundle bundle) {
    }
}
