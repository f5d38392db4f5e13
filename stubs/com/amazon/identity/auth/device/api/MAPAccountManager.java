// Stand-in for the device's MAP identity API: the registered account comes from the system property map.account.
package com.amazon.identity.auth.device.api;

import android.content.Context;

/**
 * The device account is the system property {@code map.account} (default
 * {@value #DEFAULT_ACCOUNT}); set to the empty string, the device is not registered.
 */
public class MAPAccountManager {
    public static final String DEFAULT_ACCOUNT = "amzn1.account.DEVICEOWNER";

    public MAPAccountManager(Context context) {
    }

    /** Returns the device account, or null when the device is not registered. */
    public String getAccount() {
        return account();
    }

    static String account() {
        String account = System.getProperty("map.account", DEFAULT_ACCOUNT);
        return account.isEmpty() ? null : account;
    }
}
