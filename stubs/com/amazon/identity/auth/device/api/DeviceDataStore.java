// Stand-in for the device's MAP identity API: device data, the device type from the system property map.deviceType.
package com.amazon.identity.auth.device.api;

import android.content.Context;

public class DeviceDataStore {
    public static final String DEFAULT_DEVICE_TYPE = "A1TESTDEVICETYPE";
    private static final DeviceDataStore INSTANCE = new DeviceDataStore();

    public static DeviceDataStore getInstance(Context context) {
        return INSTANCE;
    }

    /** Knows only "DeviceType"; any other key fails. */
    public String getValue(String key) throws DeviceDataStoreException {
        if (!"DeviceType".equals(key)) {
            throw new DeviceDataStoreException("No device data for " + key);
        }
        return deviceType();
    }

    static String deviceType() {
        return System.getProperty("map.deviceType", DEFAULT_DEVICE_TYPE);
    }
}
