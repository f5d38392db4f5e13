/*
 * Dagger factory for the synchronization SharedPreferencesAccessor. It takes a
 * SharedPreferencesAccessorFactory from its provider and passes it to
 * SharedPreferencesModule.provideSyncStore.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.service.utils.SharedPreferencesAccessor;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSyncStoreFactory implements Factory<SharedPreferencesAccessor> {
  /**
   * The accessor factory is resolved from this provider each time get() runs, not when this
   * factory is built.
   */
  private final Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider;

  public SharedPreferencesModule_ProvideSyncStoreFactory(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    this.sharedPreferencesAccessorFactoryProvider = sharedPreferencesAccessorFactoryProvider;
  }

  @Override
  public SharedPreferencesAccessor get() {
    // Nothing is cached, so every get() calls provideSyncStore again. A null accessor fails with
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        SharedPreferencesModule.provideSyncStore(sharedPreferencesAccessorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesAccessor> create(
      Provider<SharedPreferencesAccessorFactory> sharedPreferencesAccessorFactoryProvider) {
    return new SharedPreferencesModule_ProvideSyncStoreFactory(sharedPreferencesAccessorFactoryProvider);
  }

  /**
   * Hands an existing accessor factory directly to the module, bypassing the provider and the null
   * check.
   */
  public static SharedPreferencesAccessor proxyProvideSyncStore(
      SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
    return SharedPreferencesModule.provideSyncStore(sharedPreferencesAccessorFactory);
  }
}
