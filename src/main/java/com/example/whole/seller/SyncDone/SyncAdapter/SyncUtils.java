package com.example.whole.seller.SyncDone.SyncAdapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;

/**
 * Helpers that register the sync account and request immediate syncs for CONTENT_AUTHORITY.
 */
public class SyncUtils {
    // Constants
    // The authority for the sync adapter's content provider
    private static final String CONTENT_AUTHORITY = "com.example.whole.seller.SyncDone.SyncAdapter";
    // Sync interval constants
    private static final long SYNC_FREQUENCY = 60 * 60;  // 1 hour (in seconds)
    // Constant keys
    private static final String PREF_SETUP_COMPLETE = "setup_complete";

    /**
     * Safe to call on every start. addAccountExplicitly returns false when the account already
     * exists, and the login sync is requested only when the account is new or the setup flag is
     * unset.
     */
    public static void CreateSyncAccount(Context context) {
        // Create account, if it's missing. (Either first run, or user has deleted account.)
        SharedPreferences prefs = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE);
        boolean newAccount = false;
        boolean setupComplete = prefs.getBoolean(PREF_SETUP_COMPLETE, false);
        // Get an instance of the Android account manager
        Account account = GenericAccountService.GetAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (accountManager.addAccountExplicitly(account, null, null)) {
            // Mark the newly added account as syncable for this authority
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);

            newAccount = true;
            Log.e("account", "CreateSyncAccount: " );
        }
        // Also covers cleared preferences with the account still present. The flag is written with
        // commit(), so it is on disk before this method returns.
        if(newAccount || !setupComplete){
            TriggerRefresh("login");
            prefs.edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
        }
    }

    /**
     * Same as TriggerRefresh("all").
     */
    public static void TriggerRefresh(){
        Bundle b = new Bundle();
        b.putString("service", "all");
        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(
                GenericAccountService.GetAccount(),      // Sync account
                CONTENT_AUTHORITY,                 // Content authority
                b);
    }

    /**
     * The value becomes the "service" extra read by onPerformSync: "up", "down", "all", "login",
     * or a service name from the sync XML files.
     */
    public static void TriggerRefresh(String service){
        Bundle b = new Bundle();
        b.putString("service", service);
        Log.e("account", "service: " );
        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(
                GenericAccountService.GetAccount(),      // Sync account
                CONTENT_AUTHORITY,                 // Content authority
                b);
    }
}
