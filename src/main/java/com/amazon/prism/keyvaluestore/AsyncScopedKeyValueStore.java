package com.amazon.prism.keyvaluestore;

import com.amazon.prism.concurrent.NotifyFuture;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class is a wrapper for {@link AsyncKeyValueStore} that will ensure all operations
 * are implicitly scoped by prepending the scope to the keys. This class will provide a way to
 * separate key spaces in a single {@link KeyValueStore}.
 *
 */
public class AsyncScopedKeyValueStore extends ScopedKeyValueStore implements AsyncKeyValueStore {
   /**
    * Constructs an AsyncScopedKeyValueStore that wraps another KeyValueStore and scopes
    * operations to the AsyncScopedKeyValueStore's scope. This enables a single KeyValueStore implementation
    * to expose multiple KeyValueStore implementations (one for each scope).
    *
    * @param keyValueStore Scoped operations will be forwarded to this key value store.
    * @param scope Scope associated with this key value store.
    */
   public AsyncScopedKeyValueStore(final AsyncKeyValueStore keyValueStore, final String scope) {
      super(keyValueStore, scope);
   }

   @Override
   public NotifyFuture<Void> executeClear() {
      // keySet() returns this scope's keys with the prefix already stripped, and executeDelete
      // adds it back. Because the set is a new HashSet built on each call, its size and iteration
      // stay fixed while the loop runs.
      final Set<String> keys = keySet();
      final Iterator<String> iter = keys.iterator();
      // The array is sized from the same set the iterator walks, so each slot takes exactly one
      // next() call.
      @SuppressWarnings("unchecked") final NotifyFuture<String>[] futures = new NotifyFuture[keys.size()];
      for (int i = 0; i < futures.length; i++) {
         futures[i] = executeDelete(iter.next());
      }
      return NotifyFuture.allOf(futures);
   }

   @Override
   public NotifyFuture<String> executePut(final String key, final String value) {
      return getAsyncKeyValueStore().executePut(ScopedKeyResolver.getScopedKey(getScope(), key), value);
   }

   @Override
   public NotifyFuture<String> executePut(final String key, final List<String> value) {
      return getAsyncKeyValueStore().executePut(ScopedKeyResolver.getScopedKey(getScope(), key), value);
   }

   @Override
   public NotifyFuture<KeyValueBatch> executePutBatch(final KeyValueBatch keyValueBatch) {
      return getAsyncKeyValueStore().executePutBatch(ScopedKeyResolver.getScopedBatch(getScope(), keyValueBatch));
   }

   @Override
   public NotifyFuture<String> executeDelete(final String key) {
      return getAsyncKeyValueStore().executeDelete(ScopedKeyResolver.getScopedKey(getScope(), key));
   }

   @Override
   public AsyncScopedKeyValueStore scopeTo(final String scope) {
      // Nesting stacks prefixes. scopeTo("b") on scope "a" writes key "k" as "a:b:k" in the
      // wrapped store.
      return new AsyncScopedKeyValueStore(this, scope);
   }

   private AsyncKeyValueStore getAsyncKeyValueStore() {
      // This cast always succeeds because the only constructor accepts an AsyncKeyValueStore.
      return (AsyncKeyValueStore)getKeyValueStore();
   }
}
