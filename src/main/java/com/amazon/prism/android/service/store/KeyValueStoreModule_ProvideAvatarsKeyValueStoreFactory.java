/*
 * Turns KeyValueStoreModule.provideAvatarsKeyValueStore into a Factory. On each get() it fetches
 * the accessor factory from its provider and passes it to the module method.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public KeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public KeyValueStore get() {
    // Each call creates a new SharedPreferencesKeyValueStore for the avatars preferences name.
    // Caching comes only from wrapping this factory, as DaggerMultiProcessStoreProviderDeps does
    // with DoubleCheck. A null result from the module raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideAvatarsKeyValueStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new KeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Proxies {@link KeyValueStoreModule#provideAvatarsKeyValueStore(SharedPreferencesAccessorFactory)}.
   */
  public static KeyValueStore proxyProvideAvatarsKeyValueStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    // Direct call for callers that already hold an accessor factory; the result is not
    // null-checked.
    return KeyValueStoreModule.provideAvatarsKeyValueStore(sharedPreferencesAccessorFactory);
  }
}
