/*
 * Dagger factory for AddChildUserToDeviceExecutor. It builds the executor from H2CSService,
 * DataFetcher and MetricsRecorder providers.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.H2CSService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChildUserToDeviceExecutor_Factory
    implements Factory<AddChildUserToDeviceExecutor> {
  private final Provider<H2CSService> h2CSServiceProvider;

  private final Provider<DataFetcher> dataFetcherProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public AddChildUserToDeviceExecutor_Factory(
      Provider<H2CSService> h2CSServiceProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.h2CSServiceProvider = h2CSServiceProvider;
    this.dataFetcherProvider = dataFetcherProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final AddChildUserToDeviceExecutor get() {
    return new AddChildUserToDeviceExecutor(
        h2CSServiceProvider.get(), dataFetcherProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Creates a factory around the given providers. Nothing is resolved until get is called.
   */
  public static Factory<AddChildUserToDeviceExecutor> create(
      Provider<H2CSService> h2CSServiceProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new AddChildUserToDeviceExecutor_Factory(
        h2CSServiceProvider, dataFetcherProvider, metricsRecorderProvider);
  }
}
