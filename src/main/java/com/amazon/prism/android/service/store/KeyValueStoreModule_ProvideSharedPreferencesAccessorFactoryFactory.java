/*
 * Produces the SharedPreferencesAccessorFactory that the plain store factories in this package
 * pass to their module methods. It reads a Context from the injected provider on each get and
 * gives it to KeyValueStoreModule.provideSharedPreferencesAccessorFactory, with no caching of the
 * result in this class.
 */
package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStoreModule_ProvideSharedPreferencesAccessorFactoryFactory implements Factory<SharedPreferencesAccessorFactory> {
  private final Provider<Context> contextProvider;

  public KeyValueStoreModule_ProvideSharedPreferencesAccessorFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesAccessorFactory get() {
    // The Context is fetched when get runs, not at construction. A null accessor factory from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(KeyValueStoreModule.provideSharedPreferencesAccessorFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesAccessorFactory> create(Provider<Context> contextProvider) {
    return new KeyValueStoreModule_ProvideSharedPreferencesAccessorFactoryFactory(contextProvider);
  }

  /**
   * Builds the accessor factory from a Context the caller supplies, skipping the provider and null
   * check.
   */
  public static SharedPreferencesAccessorFactory proxyProvideSharedPreferencesAccessorFactory(
      Context context) {
    return KeyValueStoreModule.provideSharedPreferencesAccessorFactory(context);
  }
}
