/*
 * Builds the dirty-profiles KeyValueStore. It fetches a SharedPreferencesAccessorFactory from the
 * provider on each get and passes it to KeyValueStoreModule.provideProfilesDirtyKeyValueStore.
 * This class holds no store of its own, so repeated get calls produce whatever the module returns
 * each time.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // The accessor factory is fetched at call time, so swapping the provider's binding changes
    // every later result. A null from the module raises NullPointerException with this text.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfilesDirtyKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Runs the module method on a given accessor factory without the provider indirection or the
   * null check applied in get.
   */
  public static KeyValueStore proxyProvideProfilesDirtyKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    return KeyValueStoreModule.provideProfilesDirtyKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
