/*
 * Dagger factory for PreFetchPrismDirectedIdExecutor that keeps providers for DataFetcher,
 * MetricsRecorder and AppConfiguration. Each get() asks all three for a value and builds a new
 * executor.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreFetchPrismDirectedIdExecutor_Factory implements Factory<PreFetchPrismDirectedIdExecutor> {
  private final Provider<DataFetcher> dataFetcherProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores providers only; resolution waits for get().
   */
  public PreFetchPrismDirectedIdExecutor_Factory(Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dataFetcherProvider = dataFetcherProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public final PreFetchPrismDirectedIdExecutor get() {
    // Arguments follow the executor constructor: data fetcher, recorder, configuration.
    return new PreFetchPrismDirectedIdExecutor(dataFetcherProvider.get(), metricsRecorderProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<PreFetchPrismDirectedIdExecutor> create(
      Provider<DataFetcher> dataFetcherProvider, Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new PreFetchPrismDirectedIdExecutor_Factory(dataFetcherProvider, metricsRecorderProvider, appConfigurationProvider);
  }
}
