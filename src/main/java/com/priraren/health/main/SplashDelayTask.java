/*
 * Posted by MainActivity 3000 ms after onCreate to start a version check through UpdateManager,
 * passing false.
 */
package com.priraren.health.main;

import com.priraren.health.update.UpdateManager;

class SplashDelayTask implements Runnable {
    private final MainActivity activity;

    SplashDelayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateManager.getInstance().checkVersion(false);
    }
}
