/*
 * Keeps key-value pairs in a synchronized in-memory map whose values are either a String or a
 * List<String>, so one key holds one kind of value at a time. Every write finishes before
 * returning. The single-value writes return the shared COMPLETED result, while putBatch builds its
 * own deferred so that a failure can be reported through it. Reads cast the stored object to the
 * requested type.
 */
package com.amazon.prism.keyvaluestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Deferred;

/**
 * A simple key value store that stores values in a hash map.
 */
public class MemoryKeyValueStore implements KeyValueStore {
   private final Map<String, Object> mMap = Collections.synchronizedMap(new HashMap<String, Object>());

   @Override
   public Deferred<Boolean> clear() {
      mMap.clear();
      return COMPLETED;
   }

   @Override
   public Deferred<Boolean> put(final String key, final String value) {
      // A null value deletes the key instead of storing null, so exists then reports false for it.
      if (value == null) {
         mMap.remove(key);
      } else {
         mMap.put(key, value);
      }
      return COMPLETED;
   }

   @Override
   public Deferred<Boolean> put(final String key, final List<String> value) {
      if (value == null) {
         mMap.remove(key);
      } else {
         mMap.put(key, value);
      }
      return COMPLETED;
   }

   @Override
   public Deferred<Boolean> putBatch(final KeyValueBatch keyValueBatch) {
      // The deferred has no parent Job. Entries are applied one at a time through put, so any
      // entries written before a failing one stay in the map.
      final CompletableDeferred<Boolean> batchDeferred = CompletableDeferredKt.CompletableDeferred((Job) null);
      try {
         keyValueBatch.write(new KeyValueBatchWriter() {
            @Override
            public void write(final String key, final String value) {
               MemoryKeyValueStore.this.put(key, value);
            }

            @Override
            public void write(final String key, final List<String> values) {
               MemoryKeyValueStore.this.put(key, values);
            }
         });
         batchDeferred.complete(true);
      } catch (final Exception e) {
         batchDeferred.completeExceptionally(e);
      }
      return batchDeferred;
   }

   @Override
   public Deferred<Boolean> delete(final String key) {
      mMap.remove(key);
      return COMPLETED;
   }

   @Override
   public String get(final String key) {
      try {
         // A key holding a List makes this cast fail. For example, after put("k", list), get("k")
         // throws.
         return (String)mMap.get(key);
      } catch (final ClassCastException e) {
         throw new RuntimeException("Expected type String for key: " + key, e);
      }
   }

   @Override
   public List<String> getStringList(final String key) {
      try {
         return (List<String>)mMap.get(key);
      } catch (final ClassCastException e) {
         throw new RuntimeException("Expected type List<String> for key: " + key, e);
      }
   }

   @Override
   public boolean exists(final String key) {
      return mMap.containsKey(key);
   }

   @Override
   public Set<String> keySet() {
      return mMap.keySet();
   }

   @Override
   public ScopedKeyValueStore scopeTo(final String scope) {
      return new ScopedKeyValueStore(this, scope);
   }
}
