/*
 * Dagger factory for MultiProcessSharedPreferencesKeyValueStores. It resolves the
 * Set<KeyValueStore> binding and wraps it in a new holder.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class MultiProcessSharedPreferencesKeyValueStores_Factory implements Factory<MultiProcessSharedPreferencesKeyValueStores> {
  private final Provider<Set<KeyValueStore>> keyValueStoresProvider;

  public MultiProcessSharedPreferencesKeyValueStores_Factory(
      Provider<Set<KeyValueStore>> keyValueStoresProvider) {
    this.keyValueStoresProvider = keyValueStoresProvider;
  }

  @Override
  public MultiProcessSharedPreferencesKeyValueStores get() {
    // Each get() resolves the set again and builds a fresh holder; nothing is cached. There is no
    // null check, unlike the module-method factories.
    return newMultiProcessSharedPreferencesKeyValueStores(keyValueStoresProvider.get());
  }

  public static Factory<MultiProcessSharedPreferencesKeyValueStores> create(
      Provider<Set<KeyValueStore>> keyValueStoresProvider) {
    return new MultiProcessSharedPreferencesKeyValueStores_Factory(keyValueStoresProvider);
  }

  /**
   * Static path used when the set is already at hand. It reaches the package-private constructor
   * from inside the same package.
   */
  public static MultiProcessSharedPreferencesKeyValueStores newMultiProcessSharedPreferencesKeyValueStores(
      Set<KeyValueStore> keyValueStores) {
    return new MultiProcessSharedPreferencesKeyValueStores(keyValueStores);
  }
}
