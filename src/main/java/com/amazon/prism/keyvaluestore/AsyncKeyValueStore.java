package com.amazon.prism.keyvaluestore;

import com.amazon.prism.concurrent.NotifyFuture;

import java.util.List;

/**
 * Extends the base {@link KeyValueStore} with asynchronous support.
 *
 * If an instance of this class is accessed from multiple threads, it will be the responsibility of the implementation
 * to define how the executed operations are handled.
 */
public interface AsyncKeyValueStore extends KeyValueStore {
   /**
    * Asynchronously puts a key-value pair into the key-value store.
    *
    * @param key The key to use.
    * @param value The value to store.
    * @return A {@link NotifyFuture} that contains the key associated with the operation.
    */
   NotifyFuture<String> executePut(String key, String value);

   /**
    * Asynchronously puts a key-value pair into the key-value store.
    *
    * @param key The key to use.
    * @param value The value to store.
    * @return A {@link NotifyFuture} that contains the key associated with the operation.
    */
   NotifyFuture<String> executePut(String key, List<String> value);

   /**
    * Asynchronously puts a batch of key-value pairs into the key-value store.
    *
    * @param keyValueBatch The batch of key-value pairs.
    * @return A {@link NotifyFuture} that contains the batch associated with the operation.
    */
   NotifyFuture<KeyValueBatch> executePutBatch(KeyValueBatch keyValueBatch);

   /**
    * Asynchronously removes a key-value pair from the key-value store.
    *
    * @param key A key-value pair with this key will be removed.
    * @return A {@link NotifyFuture} that contains the key associated with the operation.
    */
   NotifyFuture<String> executeDelete(String key);

   /**
    * Asynchronously clears all items out of the key-value store.
    *
    * @return A {@link NotifyFuture} of null.
    */
   NotifyFuture executeClear();

   /**
    * Narrows the return type of KeyValueStore.scopeTo so that a scoped view still offers the
    * execute* methods. Keys passed to the returned store are prefixed with the scope and
    * ScopedKeyResolver.SCOPE_SEPARATOR, so scope "a" and key "k" are stored under "a:k". The scope
    * must be non-null and must not contain the separator.
    */
   AsyncScopedKeyValueStore scopeTo(String scope);
}
