/*
 * Application startup that sets up crash reporting, then the shared helpers, the player setup, and
 * finally the script engine. EngineLoader.init comes last because its constructor reads
 * PreferenceStore, and execute later uses AppContext's Context, so both must be initialized before
 * it.
 */
package com.priraren.health;

import android.app.Application;

import com.priraren.common.util.AppContext;
import com.priraren.common.util.SystemUtils;
import com.priraren.health.base.util.PreferenceStore;
import com.priraren.health.base.analytics.PlaybackReporter;
import com.priraren.health.base.download.ApkDownloader;
import com.priraren.health.engine.EngineLoader;
import com.priraren.hwplayer.HwPlayer;
import com.tencent.bugly.crashreport.CrashReport;


public class MApplication extends Application {

    private void initCrashReport() {
        String packageName = getPackageName();
        String processName = SystemUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Reports are uploaded only from the process whose name equals the package name, or when
        // the name cannot be read and getProcessName returned null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), strategy);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initCrashReport(); 
        PlaybackReporter.init(this);
        AppContext.setContext(this);
        ApkDownloader.init(this);
        PreferenceStore.init(this);
        com.kk.taurus.playerbase.b.c_2.a(this);
        // The value 11 passed here is the same one passed on the next line.
        com.kk.taurus.playerbase.b.b_2.a(new com.kk.taurus.playerbase.c.b_2(11, HwPlayer.class.getName(), "HWPlayer"));
        com.kk.taurus.playerbase.b.b_2.b(11);
        EngineLoader.init(this);
    }
}
