/*
 * Asks the system only for the permissions not yet granted, then reports back through one stored
 * PermissionListener. It reports at once when nothing is missing, or later from
 * onRequestPermissionsResult. The listener lives in a field, so if a second ensurePermissions call
 * comes before the first result arrives, the later listener receives that result.
 */
package com.priraren.health.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priraren.health.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

    /**
     * Set by each ensurePermissions call and read again when the system answers; while it is null,
     * both outcomes are dropped.
     */
    private PermissionListener permissionCallback;


    public void ensurePermissions(String[] permissions, PermissionListener finishCallback) {
        permissionCallback = finishCallback;
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // With everything already granted, onComplete runs synchronously inside this call;
        // otherwise the system dialog shows and the answer arrives later through
        // onRequestPermissionsResult.
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    291);
        } else {
            if (permissionCallback != null) {
                permissionCallback.onComplete();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The code 291 pairs this result with the request made in ensurePermissions; results for
        // other request codes are left to the superclass.
        if (requestCode == 291) {
            // An empty result array means the request was interrupted, and then neither onComplete
            // nor onDenied is called.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    if (permissionCallback != null) {
                        permissionCallback.onComplete();
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onDenied(deniedPermissions);
                    }
                }
            }
        }
    }
}
