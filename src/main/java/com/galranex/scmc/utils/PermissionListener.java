/*
 * Callback for the outcome of a permission request: onGranted, or onDenied with the refused
 * permission names.
 */
package com.galranex.scmc.utils;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);
}
