/*
 * Reports device identity and OS build details, read either from Android's Build fields or from
 * named system properties via SysProperties, with UNKNOWN returned for any property that is not
 * set.
 */
package com.amazon.prism.metadata;

import android.os.Build;

/**
 * Provides information about the current device.
 */
public class DeviceMetadata {
    public static final String UNKNOWN = "<unknown>";

    private final SysProperties sysProperties;

    public DeviceMetadata(SysProperties sysProperties) {
        this.sysProperties = sysProperties;
    }

    public String getDeviceSerialNumber() {
        return Build.SERIAL;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceProduct() {
        return Build.DEVICE;
    }

    public String getDeviceType() {
        // A system property lookup, so it falls back to UNKNOWN on devices that do not define this
        // property.
        return sysProperties.get("ro.product.config.type", UNKNOWN);
    }

    public String getDeviceConfiguration() {
        return sysProperties.get("ro.build.configuration", UNKNOWN);
    }

    public String getOsBuildType() {
        // contains matches a substring anywhere in the comma-separated tags, so either listed tag
        // is enough.
        final boolean isLockedUser = Build.TAGS.contains("amz-d,dev-keys") || Build.TAGS.contains("test-keys");

        // For example, TYPE "user" with tags containing "test-keys" yields "userdevsigned", while
        // TYPE "userdebug" is returned unchanged whatever its tags.
        if ("user".equals(Build.TYPE) && isLockedUser) {
            return "userdevsigned";
        } else {
            return Build.TYPE;
        }
    }

    public String getOsVersionIncremental() {
        return sysProperties.get("ro.build.version.number", UNKNOWN);
    }

    public String getOsVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getFireosVersion() {
        return sysProperties.get("ro.build.version.fireos", UNKNOWN);
    }

    public String getSdkLevel() {
        // Converts the integer API level to a string, so API level 22 becomes "22".
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
