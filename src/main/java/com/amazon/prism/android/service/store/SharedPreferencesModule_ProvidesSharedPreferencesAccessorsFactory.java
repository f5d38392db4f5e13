/*
 * Supplies the injection graph with the set of SharedPreferencesAccessor instances. It takes one
 * accessor from each of two providers and passes both to
 * SharedPreferencesModule.providesSharedPreferencesAccessors. The get method resolves the
 * providers again on every call. The static create and proxy methods give the same wiring without
 * holding a factory instance.
 */
package com.amazon.prism.android.service.store;

import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesSharedPreferencesAccessorsFactory
    implements Factory<Set<SharedPreferencesAccessor>> {
  private final Provider<SharedPreferencesAccessor> metricsStoreProvider;

  private final Provider<SharedPreferencesAccessor> syncStoreProvider;

  public SharedPreferencesModule_ProvidesSharedPreferencesAccessorsFactory(
      Provider<SharedPreferencesAccessor> metricsStoreProvider,
      Provider<SharedPreferencesAccessor> syncStoreProvider) {
    this.metricsStoreProvider = metricsStoreProvider;
    this.syncStoreProvider = syncStoreProvider;
  }

  @Override
  public Set<SharedPreferencesAccessor> get() {
    // Both providers are resolved in argument order, metrics first and then sync. If the module
    // method returns a null set, Preconditions.checkNotNull throws with the given message, so null
    // never enters the graph.
    return Preconditions.checkNotNull(
        SharedPreferencesModule.providesSharedPreferencesAccessors(
            metricsStoreProvider.get(), syncStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<SharedPreferencesAccessor>> create(
      Provider<SharedPreferencesAccessor> metricsStoreProvider,
      Provider<SharedPreferencesAccessor> syncStoreProvider) {
    return new SharedPreferencesModule_ProvidesSharedPreferencesAccessorsFactory(
        metricsStoreProvider, syncStoreProvider);
  }

  /** Proxies {@link SharedPreferencesModule#providesSharedPreferencesAccessors}. */
  public static Set<SharedPreferencesAccessor> proxyProvidesSharedPreferencesAccessors(
      SharedPreferencesAccessor metricsSharedPreferencesAccessor,
      SharedPreferencesAccessor syncSharedPreferencesAccessor) {
    return SharedPreferencesModule.providesSharedPreferencesAccessors(
        metricsSharedPreferencesAccessor, syncSharedPreferencesAccessor);
  }
}
