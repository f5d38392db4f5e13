/*
 * Dagger factory that constructs a new SyncLocalStoreFromCloudExecutor on each get. It fetches the
 * DataFetcher and MetricsRecorder from their providers at call time.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncLocalStoreFromCloudExecutor_Factory implements Factory<SyncLocalStoreFromCloudExecutor> {
  private final Provider<DataFetcher> dataFetcherProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public SyncLocalStoreFromCloudExecutor_Factory(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.dataFetcherProvider = dataFetcherProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public SyncLocalStoreFromCloudExecutor get() {
    // Each call creates a fresh executor; this factory caches no instance.
    return new SyncLocalStoreFromCloudExecutor(dataFetcherProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static creator that stores the providers without resolving them, so dependencies are looked up
   * only when get runs.
   */
  public static Factory<SyncLocalStoreFromCloudExecutor> create(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new SyncLocalStoreFromCloudExecutor_Factory(dataFetcherProvider, metricsRecorderProvider);
  }
}
