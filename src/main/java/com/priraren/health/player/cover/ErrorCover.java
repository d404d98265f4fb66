/*
 * Shows an error layout when b(int, Bundle) is called and hides it on events -99006, -99004 or
 * -99001. Both paths go through showError, which updates errorShown, the c(...) visibility,
 * errorState and the error_show value passed to d().b together. On h() the layout starts hidden.
 */
package com.priraren.health.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priraren.common.log.AppLogger;
import com.priraren.tv.health.R;

public class ErrorCover extends com.kk.taurus.playerbase.i.c_2 {
    private int errorCode;
    private boolean errorShown;

    /**
     * errorState becomes errorNone on an error event and returns to errorDefault when the cover
     * hides.
     */
    final int errorNone = -1;
    final int errorDefault = 0;
    int errorState = errorDefault;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.player_cover_error, null);
    }

    public void c() {
        super.c();
    }

    protected void h() {
        super.h();
        c(View.GONE);
    }

    public void a(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // -99019 only records int_arg1; the layout is shown from b(int, Bundle), not from this
            // event.
            case -99019:
                errorCode = bundle.getInt("int_arg1");
                break;
            case -99006:
            case -99004:
                if (errorShown) {
                    showError(false);
                }
                break;
            case -99001:
                errorCode = 0;
                if (errorShown) {
                    showError(false);
                }
            default:
        }

    }

    public int f() {
        return b(0);
    }

    private void showError(boolean show) {
        errorShown = show;
        c(show ? View.VISIBLE : View.GONE);
        if (!show) {
            errorState = errorDefault;
        } else {
            d(-111, null);
        }

        d().b("error_show", show);
    }

    public void c(int eventCode, Bundle bundle) {
    }

    /**
     * errorShown stops repeated calls from running showError again, though errorState is set to
     * errorNone on every call.
     */
    public void b(int eventCode, Bundle bundle) {
        AppLogger.e("ErrorCover show onErrorEvent");
        errorState = errorNone;
        if (!errorShown) {
            showError(true);
        }

    }
}
