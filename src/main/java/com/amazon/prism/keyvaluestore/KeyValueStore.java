package com.amazon.prism.keyvaluestore;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * The {@code KeyValueStore} is a generic interface to an underlying key-value store.
 *
 * The underlying store could be virtually anything, such as a list in memory, or instances of
 * Android's SharedPreferences, file system, or any other location that supports state being
 * stored across application loads.
 *
 * The {@code KeyValueStore} can also be scoped to a certain key using the {@code scopeTo} method.
 * When scoping a key, all of the operations are performed inside of the scope. This has the effect
 * of allowing the storage to be grouped together into named sections, or to give a "namespace" to
 * the key-value store. What scoping does behind the scenes is prepend the keys with the named scope,
 * so that they can be retrieved via their execution scope name.
 *
 * If an instance of this class is accessed from multiple threads, it will be the responsibility of the implementation
 * to define how the executed operations are handled.
 */
public interface KeyValueStore {
   // Already-completed result returned by stores that finish their work synchronously.
   Deferred<Boolean> COMPLETED = CompletableDeferredKt.CompletableDeferred(true);

   /**
    * Clears all values from the key-value store.
    *
    * @return A {@link Deferred} of the result.
    */
   Deferred<Boolean> clear();

   /**
    * Puts a single key-value pair into the key-value store.
    *
    * @param key The key to use. Must be non-null.
    * @param value The value to store.
    * @return A {@link Deferred} of the result.
    */
   Deferred<Boolean> put(String key, String value);

   /**
    * Puts a single key-value pair into the key-value store.
    *
    * @param key The key to use. Must be non-null.
    * @param value The value to store.
    * @return A {@link Deferred} of the result.
    */
   Deferred<Boolean> put(String key, List<String> value);

   /**
    * Puts a batch of key-value pairs into the key-value store.
    *
    * @param keyValueBatch The batch of key-value pairs.
    * @return A {@link Deferred} of the result.
    */
   Deferred<Boolean> putBatch(KeyValueBatch keyValueBatch);

   /**
    * Removes a key-value pair from the key-value store.
    *
    * @param key A key-value pair with this key will be removed. Must be non-null.
    * @return A {@link Deferred} of the result.
    */
   Deferred<Boolean> delete(String key);

   /**
    * Gets a {@code String} value for a given key.
    *
    * @param key The key to use, which must be {@code NonNull}.
    * @return A {@code String} value, or null if there is no mapping.
    */
   String get(String key);

   /**
    * Gets a {@code List<String>} value for a given key.
    *
    * @param key The key to use, which must be non-null.
    * @return A {@code List<String>} value, or null if there is no mapping.
    */
   List<String> getStringList(String key);

   /**
    * Determines whether a key-value pair exists in this key-value store.
    *
    * @param key A key-value pair with this key will be checked for existence. Must be non-null.
    * @return True if a value associated with the given key exists, false otherwise.
    */
   boolean exists(String key);

   /**
    * Gets the key set from the {@code KeyValueStore}.
    *
    * @return Returns the key set from the {@code KeyValueStore}.
    */
   Set<String> keySet();

   /**
    * Returns a new {@link KeyValueStore} that is only accessible to the provided {@code scope}.
    *
    * @param scope The scope to use.
    * @return A {@link ScopedKeyValueStore} that can only access keys provided.
    */
   ScopedKeyValueStore scopeTo(final String scope);
}
