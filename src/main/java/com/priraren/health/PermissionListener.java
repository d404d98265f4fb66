/*
 * Callbacks for a permission check: refused permissions, and completion.
 */
package com.priraren.health;

import java.util.List;


public interface PermissionListener {
    void onDenied(List<String> deniedPermissions);

    void onComplete();
}
