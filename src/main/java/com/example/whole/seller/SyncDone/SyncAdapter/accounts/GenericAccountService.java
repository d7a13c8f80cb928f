/*
 * Supplies the account identity and a minimal authenticator for the sync. GetAccount builds an
 * Account from the fixed name and type. The service returns the binder of its Authenticator, which
 * onCreate creates before any bind. The Authenticator answers addAccount and confirmCredentials
 * with null and throws UnsupportedOperationException from its five other methods.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

// The account that the sync runs under: it holds no password, the session does
public class GenericAccountService extends Service {

    /**
     * Type and name together identify the account; changing either makes GetAccount describe a
     * different account from one already registered.
     */
    public static final String ACCOUNT_TYPE = "com.example.whole.seller";
    public static final String ACCOUNT_NAME = "Whole Seller";

    private Authenticator mAuthenticator;

    /**
     * Returns a new object on each call; Accounts with the same name and type are equal, so
     * callers can compare them.
     */
    public static Account GetAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
