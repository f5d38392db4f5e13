/*
 * Creates one MultiProcessSharedPreferencesKeyValueStore per store name, each reaching the
 * provider through the given ContentResolver, and gathers five of them into a set. The names here
 * must match the store names in the provider's lookup, because that string alone decides which
 * backing store a request reaches. Each call builds a new accessor, so whether one is shared
 * depends on how the caller scopes these bindings.
 */
package com.amazon.prism.android.service.store;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.util.HashSet;
import java.util.Set;

/**
 * Dagger2 module class which provides the multi process KeyValueStores.
 *
 */
public abstract class MultiProcessSharedPreferencesKeyValueStoreModule {

    /**
     * Convenience method to provide KeyValueStore that would be accessed
     * using the store name.
     *
     * @param contentResolver An android content resolver
     * @return concrete representation of the KeyValueStore API
     */
    static KeyValueStore provideProfilesKeyValueStore(ContentResolver contentResolver) {
        // If one of these strings changes without a matching change to the provider's switch, that
        // accessor points at no store and its requests are dropped.
        return new MultiProcessSharedPreferencesKeyValueStore("Profiles", contentResolver);
    }

    static KeyValueStore provideProfileSuggestionsKeyValueStore(ContentResolver contentResolver) {
        return new MultiProcessSharedPreferencesKeyValueStore("ProfileSuggestions", contentResolver);
    }

    static KeyValueStore provideProfilesDirtyKeyValueStore(ContentResolver contentResolver) {
        return new MultiProcessSharedPreferencesKeyValueStore("ProfilesDirty", contentResolver);
    }

    static KeyValueStore provideAvatarsKeyValueStore(ContentResolver contentResolver) {
        return new MultiProcessSharedPreferencesKeyValueStore("Avatars", contentResolver);
    }

    static KeyValueStore providePrismDirectedIdKeyValueStore(ContentResolver contentResolver) {
        return new MultiProcessSharedPreferencesKeyValueStore("PrismDirectedId", contentResolver);
    }

    static KeyValueStore providePermissionKeyValueStore(ContentResolver contentResolver) {
        return new MultiProcessSharedPreferencesKeyValueStore("Permission", contentResolver);
    }

    /**
     * @return a set of KeyValueStore for shared preference accessors.
     */
    static Set<KeyValueStore> providesMultiProcessSharedPreferencesAccessors(final KeyValueStore profilesKeyValueStore,
                                                                             final KeyValueStore profileSuggestionsKeyValueStore,
                                                                             final KeyValueStore profilesDirtyKeyValueStore,
                                                                             final KeyValueStore avatarsKeyValueStore,
                                                                             final KeyValueStore prismDirectedIdKeyValueStore) {
        // The Permission accessor is not among the five. The accessor class does not override
        // equals, so the set keeps each distinct instance, and a store passed twice appears only
        // once.
        Set<KeyValueStore> stores = new HashSet<>();
        stores.add(profilesKeyValueStore);
        stores.add(profileSuggestionsKeyValueStore);
        stores.add(profilesDirtyKeyValueStore);
        stores.add(avatarsKeyValueStore);
        stores.add(prismDirectedIdKeyValueStore);
        return stores;
    }

}
