/*
 * Dagger factory that turns a Context from its provider into a SharedPreferencesAccessorFactory
 * through SharedPreferencesModule.provideSharedPreferencesAccessorFactory. The metrics and sync
 * factories depend on its result.
 */
package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesAccessorFactoryFactory implements Factory<SharedPreferencesAccessorFactory> {
  /**
   * The Context is resolved from this provider on every get() call.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesAccessorFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesAccessorFactory get() {
    // A new accessor factory comes from the module on each get(), since this factory keeps none. A
    // null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        SharedPreferencesModule.provideSharedPreferencesAccessorFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesAccessorFactory> create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesAccessorFactoryFactory(contextProvider);
  }

  /**
   * Direct route from an existing Context to the module method, without the provider or the null
   * check.
   */
  public static SharedPreferencesAccessorFactory proxyProvideSharedPreferencesAccessorFactory(
      Context applicationContext) {
    return SharedPreferencesModule.provideSharedPreferencesAccessorFactory(applicationContext);
  }
}
