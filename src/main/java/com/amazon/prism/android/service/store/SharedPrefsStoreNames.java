/*
 * Holds the fixed preference-file names under which each store keeps its data, so readers and
 * writers of one store can share a single constant instead of repeating the string.
 */
package com.amazon.prism.android.service.store;

/**
 * This class contains the names of the different SharedPreference stores which will be used
 * throughout the applications lifecycle.
 */
public class SharedPrefsStoreNames {
    public static final String METRICS_STORE = "com.amazon.prism.store.Metrics";
    public static final String SYNCHRONIZATION_STORE = "com.amazon.prism.store.Synchronization";
    public static final String PROFILE_SUGGESTIONS_STORE = "com.amazon.prism.store.ProfileSuggestions";
    public static final String PROFILES_STORE = "com.amazon.prism.store.Profiles";
    public static final String AVATAR_STORE = "com.amazon.prism.store.Avatars";
    public static final String PERMISSIONS_STORE = "com.amazon.prism.store.Permissions";
    public static final String PRISM_DIRECTED_ID_STORE = "com.amazon.prism.store.PrismDirectedId";
    public static final String PROFILES_DIRTY_STORE = "com.amazon.prism.store.ProfilesDirty";

    /**
     * Throwing here, not just being private, also defeats reflective construction, so the class
     * can only act as a holder of constants.
     */
    private SharedPrefsStoreNames() {
        throw new RuntimeException("No instances!");
    }
}
