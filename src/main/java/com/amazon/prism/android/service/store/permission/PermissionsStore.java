/*
 * Reads and writes permission strings in a KeyValueStore through nested scopes: vendor, optionally
 * marketplace, then user. The value sits under a key that defaults to "perm". A value must be read
 * back at the same scope depth it was written with, because the two-level and three-level paths
 * address different entries.
 */
package com.amazon.prism.android.service.store.permission;

import com.amazon.prism.keyvaluestore.KeyValueStore;

public class PermissionsStore {
    private static final String TAG = PermissionsStore.class.getSimpleName();

    private static final String KEY_PERMISSION = "perm";
    private final KeyValueStore mStore;

    public PermissionsStore(final KeyValueStore store) {
        mStore = store;
    }

    public String get(final String vendorId, final String marketplaceId, final String userId) {
        return get(vendorId, marketplaceId, userId, KEY_PERMISSION);
    }

    public String get(final String vendorId, final String marketplaceId,
                                       final String userId, final String key) {
        // Each scopeTo narrows the store by one more level, so the lookup is confined to this
        // vendor, marketplace and user triple.
        return mStore.scopeTo(vendorId).scopeTo(marketplaceId).scopeTo(userId).get(key);
    }

    public String get(final String vendorId, final String userId) {
        // Skips the marketplace level, so this only finds values written by the three-argument
        // put.
        return mStore.scopeTo(vendorId).scopeTo(userId).get(KEY_PERMISSION);
    }

    public void put(final String vendorId, final String marketplaceId, final String userId,
                    final String value) {
        put(vendorId, marketplaceId, userId, KEY_PERMISSION, value);
    }

    public void put(final String vendorId, final String marketplaceId, final String userId,
                    final String key, final String value) {
        mStore.scopeTo(vendorId).scopeTo(marketplaceId).scopeTo(userId).put(key, value);
    }

    public void put(final String vendorId, final String userId, final String value) {
        // Writes at the two-level path, which only the two-argument get reads back.
        mStore.scopeTo(vendorId).scopeTo(userId).put(KEY_PERMISSION, value);
    }

    public void delete(final String vendorId, final String marketplaceId, final String userId,
                       final String key) {
        // Removes only the given key at the three-level path; entries at the two-level path for
        // the same vendor and user stay in place.
        mStore.scopeTo(vendorId).scopeTo(marketplaceId).scopeTo(userId).delete(key);
    }
}
