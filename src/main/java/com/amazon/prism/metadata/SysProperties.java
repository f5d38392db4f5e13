package com.amazon.prism.metadata;

import android.os.SystemProperties;

/**
 * Provides access to system properties.
 */
public class SysProperties {
    /**
     * Returns defaultValue when the property is unset or empty.
     */
    public String get(String name, String defaultValue) {
        return SystemProperties.get(name, defaultValue);
    }
}
