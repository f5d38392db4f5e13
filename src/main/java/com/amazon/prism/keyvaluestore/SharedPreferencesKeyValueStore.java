/*
 * Adapts a SharedPreferencesAccessor to the key-value store contract by passing each operation to
 * the accessor and returning its Deferred result. Lists are not stored natively: they are joined
 * into one CSV string on write and split back on read. As a result, get on a list key returns the
 * joined text, and getStringList on a plain string key returns its CSV parts. A batch goes through
 * a single editor that is applied once.
 */
package com.amazon.prism.keyvaluestore;

import com.amazon.prism.android.content.ISharedPreferencesEditor;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;
import com.amazon.prism.utils.StringListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.Deferred;

/**
 * A KeyValueStore synchronously backed by SharedPreferences that exists as a wrapper around KeyValueStore
 * implementation.
 */
public class SharedPreferencesKeyValueStore implements KeyValueStore {
   private final SharedPreferencesAccessor mSharedPreferencesAccessor;

   public SharedPreferencesKeyValueStore(final SharedPreferencesAccessor accessor) {
      mSharedPreferencesAccessor = accessor;
   }

   @Override
   public Deferred<Boolean> clear() {
      return mSharedPreferencesAccessor.clear();
   }

   @Override
   public Deferred<Boolean> put(final String key, final String value) {
      return mSharedPreferencesAccessor.putString(key, value);
   }

   @Override
   public Deferred<Boolean> put(final String key, final List<String> values) {
      return mSharedPreferencesAccessor.putString(key, getJoinedString(values));
   }

   @Override
   public Deferred<Boolean> putBatch(final KeyValueBatch keyValueBatch) {
      // All batch entries are staged on one editor, and nothing reaches the preferences until
      // applySafely runs after the loop.
      final ISharedPreferencesEditor editor = mSharedPreferencesAccessor.edit();
      keyValueBatch.write(new KeyValueBatchWriter() {
         @Override
         public void write(final String key, final String value) {
            editor.putString(key, value);
         }

         @Override
         public void write(final String key, final List<String> values) {
            editor.putString(key, getJoinedString(values));
         }
      });

      return editor.applySafely();
   }

   /**
    * Returns null for a null list, so the null reaches putString unchanged instead of being
    * joined.
    */
   private static String getJoinedString(final List<String> input) {
      if (input == null) {
         return null;
      } else {
         return StringListUtils.joinStringListCsv(input);
      }
   }

   @Override
   public Deferred<Boolean> delete(final String key) {
      return mSharedPreferencesAccessor.delete(key);
   }

   @Override
   public String get(final String key) {
      return mSharedPreferencesAccessor.getString(key, null);
   }

   @Override
   public List<String> getStringList(final String key) {
      final String value = mSharedPreferencesAccessor.getString(key, null);
      if (value == null) {
         return null;
      } else {
         // Wrapped in a new ArrayList so the caller gets a list it can resize, unlike the
         // fixed-size Arrays.asList view.
         return new ArrayList<>(Arrays.asList(StringListUtils.splitCsv(value)));
      }
   }

   @Override
   public boolean exists(final String key) {
      return mSharedPreferencesAccessor.contains(key);
   }

   @Override
   public Set<String> keySet() {
      return mSharedPreferencesAccessor.keySet();
   }

   @Override
   public ScopedKeyValueStore scopeTo(final String scope) {
      return new ScopedKeyValueStore(this, scope);
   }
}
