package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.util.Set;

/**
 * Holds a set of KeyValueStore instances and can clear them all at once. It also defines string
 * names for the profiles, dirty profiles, suggestions and avatars stores and their Obs variants,
 * plus names for permission and prism directed id.
 */
public class KeyValueStores {

    public static final String PROFILES_KEY_VALUE_STORE = "Profiles";
    public static final String PROFILES_KEY_VALUE_STORE_OBSERVABLE = "ProfilesObs";
    public static final String PROFILES_DIRTY_KEY_VALUE_STORE = "ProfilesDirty";
    public static final String PROFILES_DIRTY_KEY_VALUE_STORE_OBSERVABLE = "ProfilesDirtyObs";
    public static final String PROFILE_SUGGESTIONS_KEY_VALUE_STORE = "ProfileSuggestions";
    public static final String PROFILE_SUGGESTIONS_KEY_VALUE_STORE_OBSERVABLE =
            "ProfileSuggestionsObs";
    public static final String AVATARS_KEY_VALUE_STORE = "Avatars";
    public static final String AVATARS_KEY_VALUE_STORE_OBSERVABLE = "AvatarsObs";

    public static final String PERMISSION_KEY_VALUE_STORE = "Permission";

    public static final String PRISM_DIRECTED_ID_KEY_VALUE_STORE = "PrismDirectedId";


    /**
     * The set given to the constructor, kept without copying, so later changes to it are seen by
     * destroyAllStores.
     */
    private final Set<KeyValueStore> mKeyValueStores;

    /**
     * Package-private, so code outside this package builds instances through
     * KeyValueStores_Factory.
     */
    KeyValueStores(Set<KeyValueStore> keyValueStores) {
        mKeyValueStores = keyValueStores;
    }

    /**
     * Calls clear on each store in the set's iteration order. An empty set does nothing. An
     * exception from one clear stops the loop, leaving the later stores uncleared.
     */
    public void destroyAllStores() {
        for (KeyValueStore store : mKeyValueStores) {
            store.clear();
        }
    }


}
