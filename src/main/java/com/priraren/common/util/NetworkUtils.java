/*
 * Reports whether the device has a usable network, asking the connectivity service through the
 * app-wide context from AppContext.
 */
package com.priraren.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    // True when the active network is connected and available
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service there is nothing to ask, so it counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // The active network info is null when no default network exists.
        return info != null && info.isConnected() && info.isAvailable();
    }
}
