/*
 * Creates one SyncAdapter for the whole process, under a lock so concurrent creations cannot build
 * two, and returns its binder to any client that binds.
 */
package com.example.whole.seller.SyncDone.SyncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Hands the sync manager the app's SyncAdapter
public class SyncService extends Service {

    private static final Object sSyncAdapterLock = new Object();
    private static SyncAdapter sSyncAdapter = null;

    @Override
    public void onCreate() {
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having run first, which Android does before any bind.
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
