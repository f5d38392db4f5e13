/*
 * Dagger factory for FixActiveProfileExecutor, holding one provider each for MapService,
 * AmazonProfileService, MetricsRecorder and DataFetcher. Each get() pulls a value from all four
 * and builds a fresh executor.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.serviceclients.MapService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixActiveProfileExecutor_Factory implements Factory<FixActiveProfileExecutor> {
  private final Provider<MapService> mapServiceProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<DataFetcher> dataFetcherProvider;

  /**
   * Only stores the providers; no dependency is resolved during construction.
   */
  public FixActiveProfileExecutor_Factory(Provider<MapService> mapServiceProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<DataFetcher> dataFetcherProvider) {
    this.mapServiceProvider = mapServiceProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.dataFetcherProvider = dataFetcherProvider;
  }

  @Override
  public final FixActiveProfileExecutor get() {
    // Argument order matches the executor constructor: map service, profile service, recorder,
    // data fetcher. A new executor is returned on each call.
    return new FixActiveProfileExecutor(mapServiceProvider.get(), amazonProfileServiceProvider.get(), metricsRecorderProvider.get(), dataFetcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<FixActiveProfileExecutor> create(Provider<MapService> mapServiceProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<DataFetcher> dataFetcherProvider) {
    return new FixActiveProfileExecutor_Factory(mapServiceProvider, amazonProfileServiceProvider, metricsRecorderProvider, dataFetcherProvider);
  }
}
