package com.amazon.cloud9.android.knobs;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class providing simple in-memory configurable attributes.
 */
public final class Knobs {

    private final static Map<String, String> overrides = new HashMap<String, String>();

    public static String get(String key) {
       // Missing properties default to empty, so they fall into the unset check below.
       String unchecked = System.getProperty(key, "");

        //Use override if present
        String override = overrides.get(key);
        // An override wins over the system property, so an empty override hides it.
        if (override != null) {
            unchecked = override;
        }

        // Treat missing or empty values as unset
        if (null == unchecked || unchecked.isEmpty()) {
            String value = null;
            return value;
        }

        return unchecked;
    }
}
