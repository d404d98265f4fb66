/*
 * Checks BaseActivity.ensurePermissions: permissions already granted complete at once, without a
 * request; the others are requested, and the listener hears the result.
 */
package com.priraren.health.base;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.priraren.health.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import start.HostTest;

public class BaseActivityTest extends HostTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback as a string, so a test can compare order and arguments in one list.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onDenied(List<String> denied) {
            calls.add("denied " + denied);
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }
    };

    @Test
    public void allGrantedCompletesAtOnce() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With CAMERA already granted, ensurePermissions has nothing to request.
        shadowOf(app).grantPermissions(CAMERA);
        activity.ensurePermissions(new String[]{CAMERA}, listener);
        assertEquals(List.of("complete"), calls);
        // No permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedOnesAreRequestedAndTheResultIsReported() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(app).grantPermissions(CAMERA);
        activity.ensurePermissions(new String[]{CAMERA, RECORD_AUDIO, READ_CONTACTS}, listener);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the two permissions not yet granted are requested, in the order given.
        assertArrayEquals(new String[]{RECORD_AUDIO, READ_CONTACTS}, request.requestedPermissions);
        // Nothing is reported before the system's answer comes back.
        assertEquals(List.of(), calls);

        // First answer: audio granted, contacts refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        // Second answer to the same request: both granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Across the two answers the listener hears one denial, naming only READ_CONTACTS, and one
        // completion, in that order.
        assertEquals(List.of("denied [" + READ_CONTACTS + "]", "complete"), calls);
    }
}
