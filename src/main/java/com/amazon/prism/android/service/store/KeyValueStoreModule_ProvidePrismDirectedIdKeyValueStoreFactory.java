/*
 * Builds the KeyValueStore for the prism directed id. It asks the injected provider for a
 * SharedPreferencesAccessorFactory and hands it to
 * KeyValueStoreModule.providePrismDirectedIdKeyValueStore. Construction only stores the provider,
 * and each get repeats the module call, because this class caches nothing.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory(Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so null never reaches the classes that depend on the store.
    return Preconditions.checkNotNull(KeyValueStoreModule.providePrismDirectedIdKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Calls the module method directly with an accessor factory the caller already holds. This path
   * skips both the provider and the null check that get performs.
   */
  public static KeyValueStore proxyProvidePrismDirectedIdKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    return KeyValueStoreModule.providePrismDirectedIdKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
