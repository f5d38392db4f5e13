/*
 * Builds the profiles KeyValueStore by giving KeyValueStoreModule.provideProfilesKeyValueStore the
 * SharedPreferencesAccessorFactory from the injected provider. The constructor only records the
 * provider, and the store is made on each get, because this class keeps no copy of it.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideProfilesKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvideProfilesKeyValueStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // The provider is consulted per call. If the module returns null, the store is refused with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideProfilesKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvideProfilesKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Lets a caller that already has an accessor factory obtain the store directly, without a
   * Provider and without get's null check.
   */
  public static KeyValueStore proxyProvideProfilesKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    return KeyValueStoreModule.provideProfilesKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
