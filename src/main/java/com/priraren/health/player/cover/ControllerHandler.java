/*
 * Main-looper handler that calls setControllerShown(false) when a message carries the cover's
 * hideMessageWhat code. Other what-codes get only the base Handler behaviour.
 */
package com.priraren.health.player.cover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ControllerHandler extends Handler {
    final ControllerCover controller;

    ControllerHandler(ControllerCover controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == controller.hideMessageWhat) {
            com.kk.taurus.playerbase.f.b_2.a(controller.e().toString(), "msg_delay_hidden...");
            controller.setControllerShown(false);
        }
    }
}
