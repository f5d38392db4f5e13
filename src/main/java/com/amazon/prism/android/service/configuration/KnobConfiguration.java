/*
 * Reads configuration overrides from Android system properties, looked up by name through
 * reflection. Every typed getter goes through get, which turns a missing, empty or failed lookup
 * into null. The getters then convert that text, and string sets are parsed from comma-separated
 * text.
 */
package com.amazon.prism.android.service.configuration;

import android.text.TextUtils;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.p11.spy.nuts.and.bolts.Objects;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * A configuration for the {@link AppConfiguration} that gets values from system properties.
 * This configuration will always return null as a value unless a system property is set
 * for the given key and that system property is read by the system.
 */
public class KnobConfiguration implements Configuration {
    private static final String TAG = KnobConfiguration.class.getSimpleName();

    KnobConfiguration() {
    }

    @Override
    public Long getLong(final String key) {
        final String rawKnobValue = get(key);
        return Objects.toLong(rawKnobValue);
    }

    @Override
    public Boolean getBoolean(final String key) {
        final String rawKnobValue = get(key);
        return Objects.toBoolean(rawKnobValue);
    }

    @Override
    public String getString(final String key) {
        return get(key);
    }

    @Override
    public Set<String> getStringSet(final String key) {
        // Returns an empty set rather than null when the property is absent, which
        // AppConfiguration treats as no value. The text is split on commas, with empty pieces
        // dropped and no trimming, so "a,,b, c" yields a, b and " c".
        final String rawKnobValue = get(key);
        final Set<String> stringSet = new HashSet<>();
        if (rawKnobValue != null) {
            final String[] packages = rawKnobValue.split(",");
            final int numPackages = packages.length;
            for (int i = 0; i < numPackages; i++) {
                if (!packages[i].isEmpty()) {
                    stringSet.add(packages[i]);
                }
            }
        }
        return stringSet;
    }

    public String get(final String key) {
        String value = null;
        try {
            // android.os.SystemProperties is reached reflectively, and its static get(String) is
            // invoked with a null receiver. Any failure, including a missing class or method, is
            // logged and yields null.
            final Class propertyClass = Class.forName("android.os.SystemProperties");
            final Method m = propertyClass.getDeclaredMethod("get", new Class[]{String.class});
            value = getNullIfEmpty((String) m.invoke(null, key));
        } catch (Exception e) {
            Logg.w(TAG, "Error while fetching system property");
        }
        return value;
    }

    private String getNullIfEmpty(final String value) {
        return (TextUtils.isEmpty(value)) ? null : value;
    }
}
