/*
 * Implements KeyValueStore for one named store by forwarding each supported call through a
 * ContentResolver to MultiProcessKeyValueStoreProvider. Each method builds a content URI from the
 * store name, a key and an operation code with createQueryUri, then issues a delete, update or
 * query. Reads turn the returned Cursor back into a String or a Set with the provider's extract
 * helpers. Writes return an already completed Deferred holding true once the resolver call
 * returns, without looking at the provider's result. List values, getStringList and exists throw
 * UnsupportedOperationException.
 */
package com.amazon.prism.android.service.store;

import static com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProvider.createContentValues;
import static com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProvider.createQueryUri;
import static com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProvider.extractStringFromCursor;
import static com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProvider.extractStringSetFromCursor;
import static com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProvider.performQuery;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.keyvaluestore.ScopedKeyValueStore;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * This class is one concrete representations of the KeyValueStore API.
 * <p>
 * This class will be used by ContentProviders in order to add a multi process capability.
 */
public class MultiProcessSharedPreferencesKeyValueStore implements KeyValueStore {

    /**
     * Name of the store backing this accessor.
     */
    private String name;

    /**
     * Android content resolver used to reach the provider.
     */
    private ContentResolver resolver;

    /**
     * Constructor.
     *
     * @param name     Name of the store
     * @param resolver Android content resolver
     */
    public MultiProcessSharedPreferencesKeyValueStore(final String name,
                                                      final ContentResolver resolver) {
        // The name must be one of the store names the provider's switch accepts, such as Profiles
        // or Avatars; with any other name the provider finds no store, so writes do nothing and
        // reads come back null or empty.
        this.name = name;
        this.resolver = resolver;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Deferred<Boolean> clear() {
        // An empty key gives the prefs/Name/ path, which the provider maps to CODE_PREFS and
        // answers by clearing the whole store.
        resolver.delete(createQueryUri(this.name, "", MultiProcessKeyValueStoreProvider.CODE_PREFS),
                null, null);

        return CompletableDeferredKt.CompletableDeferred(true);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Deferred<Boolean> put(@Nullable final String key,
                                 @Nonnull final String value) {
        // The key goes into both the URI path and the KEY column; the provider's update takes the
        // key from the KEY column, not from the path.
        resolver.update(createQueryUri(this.name, key, MultiProcessKeyValueStoreProvider.CODE_STRING),
                createContentValues(key, value), null, null);

        return CompletableDeferredKt.CompletableDeferred(true);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Deferred<Boolean> put(@Nullable final String key,
                                 @Nonnull final List<String> value) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Deferred<Boolean> putBatch(@Nullable final KeyValueBatch batch) {
        // createContentValues makes one column per batch entry, named after its key, and throws
        // IllegalArgumentException on any non-String value before the resolver is called. The
        // provider rebuilds a KeyValueBatch from those columns. An empty batch arrives with no
        // columns and writes nothing.
        resolver.update(createQueryUri(this.name, "", MultiProcessKeyValueStoreProvider.CODE_UPDATE_BATCH),
                createContentValues(batch), null, null);
        return CompletableDeferredKt.CompletableDeferred(true);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Deferred<Boolean> delete(@Nullable final String key) {
        // Uses the delete/Name/key path; the provider reads the key from the third path segment
        // and removes only that entry.
        resolver.delete(createQueryUri(this.name, key, MultiProcessKeyValueStoreProvider.CODE_REMOVE_KEY),
                null, null);

        return CompletableDeferredKt.CompletableDeferred(true);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public String get(@Nullable final String key) {

        // The provider answers with a one-row cursor holding a value column if the key exists, and
        // with null if not; extractStringFromCursor returns that value, or the null default, and
        // closes the cursor.
        return extractStringFromCursor(
                performQuery(createQueryUri(this.name,
                        key, MultiProcessKeyValueStoreProvider.CODE_STRING),
                        resolver), null);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public List<String> getStringList(@Nullable final String key) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean exists(@Nullable final String key) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public Set<String> keySet() {
        // Queries the keyset/Name/ path, which yields one cursor row per key; these are gathered
        // into a new HashSet, so a null cursor gives an empty set, not null.
        return extractStringSetFromCursor(
                performQuery(createQueryUri(this.name, "",
                        MultiProcessKeyValueStoreProvider.CODE_KEY_SET),
                        resolver));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public ScopedKeyValueStore scopeTo(@Nonnull final String scope) {
        return new ScopedKeyValueStore(this, scope);
    }
}
