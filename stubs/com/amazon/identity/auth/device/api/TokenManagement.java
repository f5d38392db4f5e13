// Stand-in for the device's MAP identity API: access tokens made from the account and the package.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

/**
 * A token is "token-" + account + "-" + package name (see {@link #tokenFor}); Android package
 * names hold no '-', so {@link #accountOf} takes the account back out of it.
 */
public class TokenManagement {
    private static final String PREFIX = "token-";

    public TokenManagement(Context context) {
    }

    /**
     * Answers at once with the token under "value_key". An account other than the device's fails
     * with MAPCallbackErrorException.
     */
    public MAPFuture<Bundle> getToken(String account, String tokenKey, Bundle options,
                                      Callback callback) {
        if (account == null || !account.equals(MAPAccountManager.account())) {
            return new MAPFuture<>(null,
                    new MAPCallbackErrorException("Account " + account + " is not on this device"));
        }
        Bundle result = new Bundle();
        result.putString("value_key",
                tokenFor(account, tokenKey.substring(TokenKeys.ACCESS_TOKEN_PREFIX.length())));
        return new MAPFuture<>(result, null);
    }

    public static String tokenFor(String account, String packageName) {
        return PREFIX + account + "-" + packageName;
    }

    /** The account a token was made for, or null if it is not in the token format. */
    public static String accountOf(String token) {
        int last = token == null ? -1 : token.lastIndexOf('-');
        return last > PREFIX.length() && token.startsWith(PREFIX)
                ? token.substring(PREFIX.length(), last) : null;
    }
}
