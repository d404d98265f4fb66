/*
 * Delivers the debounced seek. 300 ms after the last seekToDelayed call, it puts seekProgress
 * under int_data in a bundle from d.a_2.a() and hands that to the cover's c(Bundle). It does
 * nothing while seekProgress is negative.
 */
package com.priraren.health.player.cover;

import android.os.Bundle;

class ProgressRunnable implements Runnable {
    final ControllerCover controller;

    ProgressRunnable(ControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.seekProgress < 0) {
            return;
        }

        Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
        bundle.putInt("int_data", controller.seekProgress);
        controller.c(bundle);
    }
}
