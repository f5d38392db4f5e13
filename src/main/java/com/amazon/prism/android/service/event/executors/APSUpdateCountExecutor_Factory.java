/*
 * Dagger factory for APSUpdateCountExecutor. It keeps providers for DataFetcher,
 * AmazonProfileService and MetricsRecorder.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APSUpdateCountExecutor_Factory implements Factory<APSUpdateCountExecutor> {
  private final Provider<DataFetcher> dataFetcherProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public APSUpdateCountExecutor_Factory(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.dataFetcherProvider = dataFetcherProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final APSUpdateCountExecutor get() {
    return new APSUpdateCountExecutor(
        dataFetcherProvider.get(),
        amazonProfileServiceProvider.get(),
        metricsRecorderProvider.get());
  }

  /**
   * Stores the given providers in a new factory. None of them is called until get runs.
   */
  public static Factory<APSUpdateCountExecutor> create(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new APSUpdateCountExecutor_Factory(
        dataFetcherProvider, amazonProfileServiceProvider, metricsRecorderProvider);
  }
}
