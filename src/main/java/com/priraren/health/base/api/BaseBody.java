/*
 * Default request body sent to the API, carrying the device model, app version name and code,
 * program type and a channel tag; Gson serialises these public fields as JSON.
 */
package com.priraren.health.base.api;

import android.os.Build;

public class BaseBody
{
    public static final String PROGRAM_TYPE = "tv_android_app";

    public String model = Build.MODEL;

    public String appVersionName = "1.01";

    /**
     * The same 2 is the installed version that UpdateManager and VersionSubscriber compare
     * against.
     */
    public int appVersionCode = 2;

    public String programType = PROGRAM_TYPE;

    public String channel = "safa";
}
