package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates KeyValueStores from a provider of the store set. Each get reads the set and wraps it in
 * a new KeyValueStores, with no null check, unlike the module factories.
 */
public final class KeyValueStores_Factory implements Factory<KeyValueStores> {
  private final Provider<Set<KeyValueStore>> keyValueStoresProvider;

  public KeyValueStores_Factory(Provider<Set<KeyValueStore>> keyValueStoresProvider) {
    this.keyValueStoresProvider = keyValueStoresProvider;
  }

  @Override
  public KeyValueStores get() {
    return new KeyValueStores(keyValueStoresProvider.get());
  }

  public static Factory<KeyValueStores> create(
      Provider<Set<KeyValueStore>> keyValueStoresProvider) {
    return new KeyValueStores_Factory(keyValueStoresProvider);
  }

  /**
   * Wraps a given set directly, reaching the package-private constructor without a Provider.
   */
  public static KeyValueStores newKeyValueStores(Set<KeyValueStore> keyValueStores) {
    return new KeyValueStores(keyValueStores);
  }
}
