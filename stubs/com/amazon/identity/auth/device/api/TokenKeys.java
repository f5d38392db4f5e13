// Stand-in for the device's MAP identity API: token key names.
package com.amazon.identity.auth.device.api;

public class TokenKeys {
    static final String ACCESS_TOKEN_PREFIX = "access_token.";

    public static String getAccessTokenKeyForPackage(String packageName) {
        return ACCESS_TOKEN_PREFIX + packageName;
    }
}
