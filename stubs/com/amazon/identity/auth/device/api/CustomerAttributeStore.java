// Stand-in for the device's MAP identity API: customer attributes from the system properties map.pfm, map.cor and map.deviceType.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

/**
 * PFM is {@code map.pfm} (default ATVPDKIKX0DER), COR is {@code map.cor} (default US) and the
 * device type is {@code map.deviceType}, the same for every account. A result bundle holds the
 * value under "value_key"; an unknown attribute gives an empty bundle.
 */
public class CustomerAttributeStore {
    private static final CustomerAttributeStore INSTANCE = new CustomerAttributeStore();

    public static CustomerAttributeStore getInstance(Context context) {
        return INSTANCE;
    }

    public MAPFuture<Bundle> getAttribute(String directedId, String key, Callback callback) {
        return new MAPFuture<>(peekAttribute(directedId, key), null);
    }

    public Bundle peekAttribute(String directedId, String key) {
        Bundle result = new Bundle();
        switch (key) {
            case "PFM":
                result.putString("value_key", System.getProperty("map.pfm", "ATVPDKIKX0DER"));
                break;
            case "COR":
                result.putString("value_key", System.getProperty("map.cor", "US"));
                break;
            case "com.amazon.dcp.sso.token.devicedevicetype":
                result.putString("value_key", DeviceDataStore.deviceType());
                break;
            default:
                break;
        }
        return result;
    }

    public static String getValueOrAttributeDefault(Bundle bundle) {
        return bundle.getString("value_key");
    }
}
