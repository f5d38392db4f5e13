/*
 * Supplies ClearLocalStoreExecutor instances to the dependency graph by implementing the Dagger
 * Factory contract. It holds one Provider per constructor dependency, and each get() call asks all
 * three providers for a value and builds a new executor from them. Whether the stores and recorder
 * are shared across executors is therefore decided by the providers, not here.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStores;
import com.amazon.prism.android.service.store.SharedPreferenceStores;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearLocalStoreExecutor_Factory implements Factory<ClearLocalStoreExecutor> {
  /**
   * Source of the plain shared-preference stores, passed as the executor's first constructor
   * argument.
   */
  private final Provider<SharedPreferenceStores> sharedPreferenceStoresProvider;

  private final Provider<MultiProcessSharedPreferencesKeyValueStores> multiProcessSharedPreferencesKeyValueStoresProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  /**
   * Only stores the three providers; no dependency is resolved until get() is called.
   */
  public ClearLocalStoreExecutor_Factory(
      Provider<SharedPreferenceStores> sharedPreferenceStoresProvider,
      Provider<MultiProcessSharedPreferencesKeyValueStores> multiProcessSharedPreferencesKeyValueStoresProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.sharedPreferenceStoresProvider = sharedPreferenceStoresProvider;
    this.multiProcessSharedPreferencesKeyValueStoresProvider = multiProcessSharedPreferencesKeyValueStoresProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final ClearLocalStoreExecutor get() {
    // A new executor is built on every call, and the providers are queried in argument order at
    // that moment, not when the factory is created.
    return new ClearLocalStoreExecutor(
        sharedPreferenceStoresProvider.get(),
        multiProcessSharedPreferencesKeyValueStoresProvider.get(),
        metricsRecorderProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, returning the factory typed as
   * Factory.
   */
  public static Factory<ClearLocalStoreExecutor> create(
      Provider<SharedPreferenceStores> sharedPreferenceStoresProvider,
      Provider<MultiProcessSharedPreferencesKeyValueStores> multiProcessSharedPreferencesKeyValueStoresProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new ClearLocalStoreExecutor_Factory(sharedPreferenceStoresProvider, multiProcessSharedPreferencesKeyValueStoresProvider, metricsRecorderProvider);
  }
}
