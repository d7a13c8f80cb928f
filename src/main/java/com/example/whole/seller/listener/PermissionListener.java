/*
 * Callback run once a requested permission has been granted.
 */
package com.example.whole.seller.listener;

public interface PermissionListener {
    void onPermissionGranted();
}
