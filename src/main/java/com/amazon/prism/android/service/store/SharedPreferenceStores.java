/*
 * Holds a set of SharedPreferencesAccessor objects and clears each of them on request. It also
 * names two stores as string constants.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import java.util.Set;

/**
 * Exposes the different stores (stored in <code>SharedPreferences</code>) for cleanup purposes.
 */
public class SharedPreferenceStores {
    private final Set<SharedPreferencesAccessor> mSharedPreferencesAccessors;
    public static final String METRICS_STORE = "Metrics";
    public static final String SYNCHRONIZATION_STORE = "Synchronization";

    /**
     * Package-private, so instances come from the factory in this package. The set is kept as
     * given.
     */
    SharedPreferenceStores(final Set<SharedPreferencesAccessor> sharedPreferencesAccessors) {
        this.mSharedPreferencesAccessors = sharedPreferencesAccessors;
    }

    /**
     * Helper method to destroy all stores.
     */
    public void destroyAllStores() {
        // Accessors are cleared in iteration order; an empty set is a no-op. An exception from one
        // clear() leaves the remaining accessors untouched.
        for (final SharedPreferencesAccessor sharedPreferencesAccessor : mSharedPreferencesAccessors) {
            sharedPreferencesAccessor.clear();
        }
    }
}
