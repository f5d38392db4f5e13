package com.amazon.prism.android.service.store;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.keyvaluestore.KeyValue;
import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A Content Provider class used to communicate with the Prism Library.
 */

public class MultiProcessKeyValueStoreProvider extends ContentProvider {

    private static final String TAG = MultiProcessKeyValueStoreProvider.class.getSimpleName();

    private static final String PROVIDER_NAME = "com.amazon.prism.android.service.multiprocessstoreprovider";

    /**
     * Content Provider URL prefixes.
     */
    private static final String URL_STRING = "content://" + PROVIDER_NAME + "/string/";
    private static final String URL_KEY_SET = "content://" + PROVIDER_NAME + "/keyset/";
    private static final String URL_PREFERENCES = "content://" + PROVIDER_NAME + "/prefs/";
    private static final String URL_DELETE_PREF = "content://" + PROVIDER_NAME + "/delete/";
    private static final String URL_UPDATE_BATCH = "content://" + PROVIDER_NAME + "/updateBatch/";

    /**
     * MultiProcessKeyValueStoreProvider URI match codes.
     */
    static final int CODE_STRING = 1;
    /**
     * These codes must stay distinct. They are also the type argument to createQueryUri, so
     * changing one affects both the URI builder and the matcher.
     */
    static final int CODE_KEY_SET = 2;
    static final int CODE_PREFS = 5;
    static final int CODE_REMOVE_KEY = 6;
    static final int CODE_UPDATE_BATCH = 7;

    /**
     * KEY and VALUE are the ContentValues keys for a single put. VALUE is also the only column of
     * every cursor this provider returns.
     */
    static final String KEY = "key";
    static final String VALUE = "value";

    /**
     * For string/Profiles/k the path segments are [string, Profiles, k]. Index 1 is the store name
     * and index 2 is the key.
     */
    private static final int URI_PATH_SEGMENT_STORE_NAME_INDEX = 1;
    private static final int URI_PATH_SEGMENT_KEY_INDEX = 2;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    // timeout value for a single query (5 seconds)
    private static final int TIMEOUT_MS = 5000;

    /**
     * These fields stay null until onCreate assigns them. Each future is subscribed there, so a
     * lookup waits only for whatever store setup remains.
     */
    private Future<KeyValueStore> avatarKeyValueStore;
    private Future<KeyValueStore> profileSuggestionsKeyValueStore;
    private Future<KeyValueStore> profilesDirtyKeyValueStore;
    private Future<KeyValueStore> profilesKeyValueStore;


    static {
        URI_MATCHER.addURI(PROVIDER_NAME, "string/*/*", CODE_STRING);
        URI_MATCHER.addURI(PROVIDER_NAME, "keyset/*/", CODE_KEY_SET);
        URI_MATCHER.addURI(PROVIDER_NAME, "prefs/*/", CODE_PREFS);
        URI_MATCHER.addURI(PROVIDER_NAME, "delete/*/*", CODE_REMOVE_KEY);
        URI_MATCHER.addURI(PROVIDER_NAME, "updateBatch/*", CODE_UPDATE_BATCH);

    }

    /**
     * Store observables injected by Dagger.
     */
    @Inject
    Observable<KeyValueStore> profileSuggestionsKeyValueStoreObs;
    @Inject
    Observable<KeyValueStore> avatarKeyValueStoreObs;
    @Inject
    Observable<KeyValueStore> profilesDirtyKeyValueStoreObs;
    @Inject
    Observable<KeyValueStore> profilesKeyValueStoreObs;

    /**
     * Dagger Lazy Initialization of
     * MultiProcessSharedPreferences.
     */
    @Inject
    Lazy<KeyValueStore> permissionsKeyValueStoreLazy;
    @Inject
    Lazy<KeyValueStore> prismDirectedIdKeyValueStoreLazy;


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreate() {
        final long startTime = System.nanoTime();

        // Initializing Logg
        LoggInitializer.initialize();

        // Initializing Dagger Deps
        MultiProcessStoreProviderDeps.initialize(this.getContext().getApplicationContext()).inject(this);

        // toFuture subscribes immediately, so building these stores starts here rather than on the
        // first request. Each future completes once its observable completes with a single item.
        avatarKeyValueStore = avatarKeyValueStoreObs.toFuture();
        profileSuggestionsKeyValueStore = profileSuggestionsKeyValueStoreObs.toFuture();
        profilesDirtyKeyValueStore = profilesDirtyKeyValueStoreObs.toFuture();
        profilesKeyValueStore = profilesKeyValueStoreObs.toFuture();

        Logg.i(TAG, "MultiProcessKeyValueStoreProvider:onCreate successful");

        final long durationNs = System.nanoTime() - startTime;
        if (Logg.isDebugLoggable()) {
            final double durationInMs = (double) durationNs / 1_000_000.0;
            Logg.d(TAG, "MultiProcessKeyValueStoreProvider:onCreate: took "
                    + durationNs
                    + " ns / " + durationInMs + " ms / " + durationInMs / 1000.0 + " seconds");
        }

        // Returning true marks the provider as loaded. Store failures show up later as null store
        // lookups, not here.
        return true;
    }

    /**
     * Resolves the KeyValueStore named by the store segment of the given Uri.
     * Notice: it blocks until the future value is available or the timeout expires.
     *
     * @param contentValuesUri Content value requested Uri String.
     * @return the matching KeyValueStore, or null if unknown or unavailable
     */
    private KeyValueStore getPreferenceStore(final Uri contentValuesUri) {
        // Every matched URI form puts the store name second. A URI with fewer than two path
        // segments makes get throw IndexOutOfBoundsException before any URI matching.
        String storeName = contentValuesUri.getPathSegments().get(URI_PATH_SEGMENT_STORE_NAME_INDEX);

        try {
            // These names must match the ones given to MultiProcessSharedPreferencesKeyValueStore
            // in the module. Any other name yields null, which callers turn into a null cursor or
            // a plain 0.
            switch (storeName) {
                case "Avatars":
                    // Each future lookup may block the calling thread for up to TIMEOUT_MS (5000
                    // ms). Once the future is done, later calls return at once.
                    return avatarKeyValueStore.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                case "ProfileSuggestions":
                    return profileSuggestionsKeyValueStore.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                case "ProfilesDirty":
                    return profilesDirtyKeyValueStore.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                case "Profiles":
                    return profilesKeyValueStore.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                case "Permission":
                    // The Lazy stores have no timeout. The first get builds the store on the
                    // calling thread, and later calls return that same instance.
                    return permissionsKeyValueStoreLazy.get();
                case "PrismDirectedId":
                    return prismDirectedIdKeyValueStoreLazy.get();
                default:
                    return null;
            }

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Interruption, a failed observable and a timeout all end in a null store, so the
            // request is dropped instead of failing. An interrupt is kept for the caller.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Logg.wtf(TAG, "Exception in initializing MultiProcessKeyValueStoreProvider", e);
        }

        return null;
    }

    /**
     * Performs a query after acquiring the KeyValueStore from the library.
     *
     * @param uri           The URI to query.
     * @param projection    The list of columns to put into the cursor. If
     *                      null all columns are included.
     * @param selection     A selection criteria to apply when filtering rows.
     *                      If null then all rows are included.
     * @param selectionArgs You may include ?s in selection, which will be
     *                      replaced by the values from selectionArgs, in order
     *                      that they appear in the selection. The values will be
     *                      bound as Strings.
     * @param sortOrder     How the rows in the cursor should be sorted.
     *                      If null then the provider is free to define the sort order.
     * @return Raw row data from the database query response.
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection,
                        final String selection, final String[] selectionArgs,
                        final String sortOrder) {

        // The store is resolved before the URI is matched. An unknown store name therefore returns
        // null even for an unsupported URI form.
        final KeyValueStore preferenceStore = getPreferenceStore(uri);

        if (preferenceStore != null) {
            switch (URI_MATCHER.match(uri)) {
                case CODE_KEY_SET:
                    return preferenceToCursor(preferenceStore.keySet());
                case CODE_STRING:
                    final String key = uri.getPathSegments().get(URI_PATH_SEGMENT_KEY_INDEX);
                    // A missing key yields null instead of an empty cursor.
                    // extractStringFromCursor treats both as the default value.
                    if (preferenceStore.exists(key)) {
                        return preferenceToCursor(Collections.singleton(preferenceStore.get(key)));

                    }
                    break;
                default:
                    throw new IllegalStateException(" unsupported uri : " + uri);
            }
        }

        return null;
    }

    /**
     * put a key-value pair into KeyValueStore.
     *
     * @param uri           to indicate key-value pair
     * @param values        put into ContentValues object. It's used to define a set of values using KEY and VALUE
     *                      and uri to indicate the key-value pair to put.
     * @param selection     is null. It's secondary to uri.
     * @param selectionArgs is null. It's secondary to uri.
     * @return always 0 if successful.
     */
    @Override
    public int update(final Uri uri,
                      final ContentValues values,
                      final String selection,
                      final String[] selectionArgs) {
        if (values == null) {
            throw new IllegalArgumentException("Content Values are null!");
        }

        final KeyValueStore preferenceStore = getPreferenceStore(uri);

        if (preferenceStore != null) {
            switch (URI_MATCHER.match(uri)) {
                case CODE_STRING:
                    // For single writes the key comes from the ContentValues, not from the URI
                    // path; the path only selects the store.
                    final String key = values.getAsString(KEY);
                    preferenceStore.put(key, values.getAsString(VALUE));
                    break;
                case CODE_UPDATE_BATCH:
                    final Set<Map.Entry<String, Object>> entries = values.valueSet();
                    // Empty ContentValues write nothing and still return 0.
                    if (entries != null && entries.size() > 0) {
                        final KeyValueBatch.BaseBuilder builder = new KeyValueBatch.BaseBuilder();
                        for (Map.Entry<String, Object> stringObjectEntry : entries) {
                            final String k = stringObjectEntry.getKey();
                            final Object v = stringObjectEntry.getValue();

                            // In a batch every entry key is a store key, not KEY or VALUE. A
                            // non-String value throws before putBatch, so this method writes
                            // either the whole batch or none of it.
                            if (v instanceof String) {
                                builder.withKeyValue(k, (String) v);
                            } else {
                                throw new IllegalArgumentException("Unsupported type " + v.getClass());
                            }
                        }
                        preferenceStore.putBatch(builder.build());
                    }
                    break;
                default:
                    throw new IllegalStateException(" unsupported uri : " + uri);
            }
        }
        // 0 is returned whether or not anything was written, including when the store name is
        // unknown.
        return 0;
    }

    /**
     * remove one or all key-value pairs.
     *
     * @param uri           to indicate key-value pair to delete.
     * @param selection     is null. It's secondary to uri.
     * @param selectionArgs is null. It's secondary to uri.
     * @return always 0 if successful
     */
    @Override
    public int delete(final Uri uri,
                      final String selection,
                      final String[] selectionArgs) {
        final KeyValueStore preferenceStore = getPreferenceStore(uri);

        if (preferenceStore != null) {
            switch (URI_MATCHER.match(uri)) {
                case CODE_REMOVE_KEY:
                    String key = uri.getPathSegments().get(URI_PATH_SEGMENT_KEY_INDEX);
                    preferenceStore.delete(key);
                    break;
                // prefs/<store>/ removes every key of the named store.
                case CODE_PREFS:
                    preferenceStore.clear();
                    break;
                default:
                    throw new IllegalStateException(" unsupported uri : " + uri);
            }
        }
        // As in update, 0 covers success, an unknown store and a no-op alike.
        return 0;
    }

    /**
     * This method is not supported.
     *
     * @param uri ignored param
     * @return never returns
     * @throws UnsupportedOperationException always
     */
    @Override
    public String getType(final Uri uri) {
        throw new UnsupportedOperationException("not supported");

    }

    /**
     * This method is not supported.
     *
     * @param uri    ignored param
     * @param values ignored param
     * @return never returns
     * @throws UnsupportedOperationException always
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * Method that converts the content value cursor to a string value.
     *
     * @param cursor       Content Value Object
     * @param defaultValue as default value if cursor is not initialized properly
     * @return String value of the extracted cursor; otherwise defaultValue.
     */
    @Nullable
    static String extractStringFromCursor(@Nullable final Cursor cursor,
                                          @Nullable final String defaultValue) {
        String result = defaultValue;

        if (cursor != null) {
            // Only the first row is read. moveToFirst is false on an empty cursor, which leaves
            // defaultValue.
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(VALUE));
            }
            // The cursor is closed here in both branches, so callers must not use it after this
            // call.
            cursor.close();
        }

        return result;
    }

    /**
     * Method that extracts the string from Prism's set of strings cursor.
     *
     * @param cursor MatrixCursor
     * @return String Set of the extracted cursor.
     */
    @Nonnull
    static Set<String> extractStringSetFromCursor(@Nullable final Cursor cursor) {
        final Set<String> stringSet = new HashSet<>();

        if (cursor != null) {
            // The count check keeps the do-while from reading row 0 of an empty cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    stringSet.add(cursor.getString(cursor.getColumnIndex(VALUE)));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return stringSet;
    }

    /**
     * This method is called by MultiProcessSharedPreferencesKeyValueStore, creates an URI
     * with CONTENT URL + given StoreName + Given key,
     * to be handled by this provider's methods.
     *
     * @param storeName String value of the requested store, ex: "Profiles"
     * @param key       to get the value
     * @param type      valid URI_CODE
     * @return return the content Value Uri after parsing.
     */
    @Nonnull
    static Uri createQueryUri(@Nonnull final String storeName,
                              @Nonnull final String key,
                              final int type) {
        switch (type) {
            case CODE_KEY_SET:
                return Uri.parse(URL_KEY_SET + storeName + '/' + key);
            case CODE_STRING:
                return Uri.parse(URL_STRING + storeName + '/' + key);
            case CODE_PREFS:
                return Uri.parse(URL_PREFERENCES + storeName + '/' + key);
            case CODE_REMOVE_KEY:
                return Uri.parse(URL_DELETE_PREF + storeName + '/' + key);
            case CODE_UPDATE_BATCH:
                return Uri.parse(URL_UPDATE_BATCH + storeName + '/' + key);
            default:
                throw new IllegalArgumentException("Not Supported Type : " + type);
        }
    }

    /**
     * Method that creates a content values given key and value.
     *
     * @param key   unique key
     * @param value value to be set to the key
     * @param <T>   Generic param; only String values are supported.
     * @return ContentValues object composed by the given param.
     */
    @Nonnull
    static <T> ContentValues createContentValues(@Nonnull final String key,
                                                 @Nonnull final T value) {
        final ContentValues values = new ContentValues();
        values.put(KEY, key);
        // Only String values are accepted; anything else throws before a ContentValues is
        // returned.
        if (value instanceof String) {
            values.put(VALUE, (String) value);
        } else {
            throw new IllegalArgumentException("Unsupported type " + value.getClass());
        }

        return values;
    }

    /**
     * Method that creates a content values given key and value.
     *
     * @param batch batch object containing key-value string pair
     * @return ContentValues object composed by the given batch params.
     */
    @Nonnull
    static ContentValues createContentValues(@Nonnull final KeyValueBatch batch) {
        final ContentValues values = new ContentValues();
        // Batch keys become ContentValues keys directly, so a key repeated in the batch keeps only
        // its last value.
        final List<KeyValue> keyValueBatch = batch.getKeyValueBatch();
        for (KeyValue keyValue : keyValueBatch) {
            final Object value = keyValue.getValue();
            // A non-String value throws IllegalArgumentException, so no partly filled
            // ContentValues leaves this method.
            if (value instanceof String) {
                values.put(keyValue.getKey(), (String) keyValue.getValue());
            } else {
                throw new IllegalArgumentException("Unsupported type " + value.getClass());
            }

        }


        return values;
    }

    /**
     * Method that wraps a query using KeyValueStore.
     *
     * @param uri             to get the KeyValueStore.
     * @param contentResolver after extracting
     * @return Cursor object
     */
    @Nullable
    static Cursor performQuery(@Nonnull final Uri uri,
                               @Nonnull final ContentResolver contentResolver) {
        // The result may be null, and both extract methods accept a null cursor.
        return contentResolver.query(uri, null, null, null,
                null, null);
    }

    /**
     * Generic Type method that converts and populates a matrix cursor set
     * of values.
     *
     * @param valueToBeExtracted Set of strings to be used by the MatrixCursor which is contain the
     *                           fully built result set of query to be returned.
     * @return MatrixCursor with the result set of the query for the given key.
     */
    @Nonnull
    private <T> MatrixCursor preferenceToCursor(@Nonnull final Set<T> valueToBeExtracted) {
        // The cursor has one column, VALUE, and one row per element. For a key set each row holds
        // a key, which is why extractStringSetFromCursor reads VALUE.
        final MatrixCursor simpleCursor = new MatrixCursor(new String[]{VALUE}, valueToBeExtracted.size());

        for (T value : valueToBeExtracted) {
            simpleCursor
                    .newRow()
                    .add(value);
        }

        return simpleCursor;
    }
}
