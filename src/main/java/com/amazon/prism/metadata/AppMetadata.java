/*
 * Reports the app's package name, version name, version code and process name. The last three come
 * from the package manager on the first call that needs them, and that result is cached for every
 * later call. When the package manager does not know the package, a placeholder with "<unknown>"
 * strings and version code -1 is cached instead, so the getters return values rather than
 * throwing.
 */
package com.amazon.prism.metadata;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Provides information about the app.
 */
public class AppMetadata {
    private final PackageManager packageManager;
    private final String packageName;

    /**
     * Null until the first version or process getter runs, then holds either the real package info
     * or the placeholder for the life of this object.
     */
    private PackageInfo packageInfo;

    public AppMetadata(PackageManager packageManager, String packageName) {
        this.packageManager = packageManager;
        this.packageName = packageName;
    }

    public String getAppName() {
        return packageName;
    }

    public String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    public int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    public String getAppProcessName() {
        return getPackageInfo().applicationInfo.processName;
    }

    private PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // The placeholder is cached too, so a missing package is looked up only once and
                // later calls do not retry.
                packageInfo = new UnknownPackageInfo();
            }
        }
        return packageInfo;
    }

    static class UnknownApplicationInfo extends ApplicationInfo {
        public UnknownApplicationInfo() {
            super();
            processName = "<unknown>";
        }
    }

    static class UnknownPackageInfo extends PackageInfo {
        public UnknownPackageInfo() {
            super();
            versionName = "<unknown>";
            versionCode = -1;
            applicationInfo = new UnknownApplicationInfo();
        }
    }
}
