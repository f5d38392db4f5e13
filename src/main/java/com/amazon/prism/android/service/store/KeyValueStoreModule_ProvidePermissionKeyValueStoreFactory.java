/*
 * Turns KeyValueStoreModule.providePermissionKeyValueStore into a Factory. On each get() it
 * resolves the accessor factory provider and hands the result to the module method, which opens
 * the permissions store.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvidePermissionKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvidePermissionKeyValueStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // Creates a new permissions store on each call. Reuse comes only from an outer DoubleCheck
    // wrapper such as the one in DaggerMultiProcessStoreProviderDeps. A null result from the
    // module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.providePermissionKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvidePermissionKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Proxies {@link KeyValueStoreModule#providePermissionKeyValueStore(SharedPreferencesAccessorFactory)}.
   */
  public static KeyValueStore proxyProvidePermissionKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    // Calls the module with a caller-held accessor factory; the provider and the null check are
    // bypassed.
    return KeyValueStoreModule.providePermissionKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
