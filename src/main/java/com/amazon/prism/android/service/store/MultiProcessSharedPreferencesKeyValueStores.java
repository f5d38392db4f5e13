/*
 * Holds a set of KeyValueStore instances and clears each of them on request. It also defines
 * string constants naming the individual multi-process stores. Instances are built through the
 * package-private constructor by the factory in this package.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.util.Set;

/**
 * Exposes the different multi-process-enabled stores (backed by a {@link KeyValueStore}) for cleanup purposes.
 */
public class MultiProcessSharedPreferencesKeyValueStores {
    /**
     * The set is kept as passed in, so destroyAllStores works on whatever it holds when it is
     * called.
     */
    private final Set<KeyValueStore> mKeyValueStores;
    public static final String PROFILES_KEY_VALUE_STORE = "ProfilesMulti";
    public static final String PROFILE_SUGGESTIONS_KEY_VALUE_STORE = "ProfileSuggestionsMulti";
    public static final String PROFILES_DIRTY_KEY_VALUE_STORE = "ProfilesDirtyMulti";
    public static final String AVATARS_KEY_VALUE_STORE = "AvatarsMulti";
    public static final String PERMISSION_STORE = "PermissionMulti";
    public static final String PRISM_DIRECTED_ID_STORE = "PrismDirectedIdMulti";

    /**
     * Package-private, so code outside this package obtains an instance through injection, not
     * directly.
     */
    MultiProcessSharedPreferencesKeyValueStores(final Set<KeyValueStore> keyValueStores) {
        this.mKeyValueStores = keyValueStores;
    }

    /**
     * Helper method to destroy all stores.
     */
    public void destroyAllStores() {
        // Stores are cleared in the set's iteration order, and an empty set does nothing. If one
        // clear() throws, the stores after it are left uncleared.
        for (final KeyValueStore keyValueStore : mKeyValueStores) {
            keyValueStore.clear();
        }
    }
}
