package com.amazon.prism.keyvaluestore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.Deferred;

/**
 * This class is a wrapper for {@link KeyValueStore} that will ensure all operations
 * are implicitly scoped by prepending the scope to the keys. This class will provide a way to
 * separate key spaces in a single {@link KeyValueStore}.
 *
 */
public class ScopedKeyValueStore implements KeyValueStore {
   // A key-value store being scoped to
   private final KeyValueStore mKeyValueStore;
   // The scope we are operating in
   private final String mScope;

   /**
    * Constructs a ScopedKeyValueStore that wraps another KeyValueStore and scopes
    * operations to the ScopedKeyValueStore's scope. This enables a single KeyValueStore implementation
    * to expose multiple KeyValueStore implementations (one for each scope).
    *
    * @param keyValueStore Scoped operations will be forwarded to this key value store.
    * @param scope Scope associated with this key value store.
    */
   public ScopedKeyValueStore(final KeyValueStore keyValueStore, final String scope) {
      // The scope is validated before any field is set, so an invalid scope never produces an
      // instance.
      ScopedKeyResolver.validateScope(scope);

      mKeyValueStore = keyValueStore;
      mScope = scope;
   }

   /**
    * Gets the underlying {@code KeyValueStore} to which this {@code ScopedKeyValueStore} is
    * scoped.
    *
    * @return Returns the underlying {@code KeyValueStore}.
    */
   protected KeyValueStore getKeyValueStore() {
      return mKeyValueStore;
   }

   /**
    * Gets the scope identifier to which this {@code ScopedKeyValueStore} is restricted.
    *
    * @return Returns the scope identifier.
    */
   public String getScope() {
      return mScope;
   }

   @Override
   public Deferred<Boolean> clear() {
      // keySet() returns unprefixed keys and delete() re-prefixes them. The Deferreds from each
      // delete are dropped, and COMPLETED is returned regardless of their outcome.
      final Set<String> keys = keySet();
      for (final String key : keys) {
         delete(key);
      }
      return COMPLETED;
   }

   @Override
   public Deferred<Boolean> put(final String key, final String value) {
      return mKeyValueStore.put(ScopedKeyResolver.getScopedKey(mScope, key), value);
   }

   @Override
   public Deferred<Boolean> put(final String key, final List<String> value) {
      return mKeyValueStore.put(ScopedKeyResolver.getScopedKey(mScope, key), value);
   }

   @Override
   public Deferred<Boolean> putBatch(final KeyValueBatch keyValueBatch) {
      // The batch is rebuilt with prefixed keys, and the caller's batch is left unchanged.
      final KeyValueBatch scopedBatch = ScopedKeyResolver.getScopedBatch(mScope, keyValueBatch);
      return mKeyValueStore.putBatch(scopedBatch);
   }

   @Override
   public Deferred<Boolean> delete(final String key) {
      return mKeyValueStore.delete(ScopedKeyResolver.getScopedKey(mScope, key));
   }

   @Override
   public String get(final String key) {
      return mKeyValueStore.get(ScopedKeyResolver.getScopedKey(mScope, key));
   }

   @Override
   public List<String> getStringList(final String key) {
      return mKeyValueStore.getStringList(ScopedKeyResolver.getScopedKey(mScope, key));
   }

   @Override
   public boolean exists(final String key) {
      return mKeyValueStore.exists(ScopedKeyResolver.getScopedKey(mScope, key));
   }

   @Override
   public Set<String> keySet() {
      // Every key in the wrapped store is scanned on each call.
      final Set<String> fullKeys = mKeyValueStore.keySet();
      final Set<String> uncheckedResults = new HashSet<>();
      for (final String key : fullKeys) {
         // This compares the whole first segment, so scope "a" does not match "ab:x". A nested key
         // "a:b:k" belongs to "a" and is listed as "b:k".
         if (mScope.equals(ScopedKeyResolver.getScopeFromKey(key))) {
            uncheckedResults.add(ScopedKeyResolver.getUnscopedKey(key));
         }
      }
      // A new set is built on each call, so changing it does not affect the store.
      return uncheckedResults;
   }

   @Override
   public ScopedKeyValueStore scopeTo(final String scope) {
      // Nested scopes prefix keys as "outer:inner:key" in the innermost wrapped store.
      return new ScopedKeyValueStore(this, scope);
   }
}
