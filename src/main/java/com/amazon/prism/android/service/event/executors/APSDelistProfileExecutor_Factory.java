/*
 * Dagger factory for APSDelistProfileExecutor. It holds one provider per constructor argument and
 * builds an executor from them when asked.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APSDelistProfileExecutor_Factory implements Factory<APSDelistProfileExecutor> {
  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public APSDelistProfileExecutor_Factory(
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final APSDelistProfileExecutor get() {
    return new APSDelistProfileExecutor(
        amazonProfileServiceProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without calling them.
   */
  public static Factory<APSDelistProfileExecutor> create(
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new APSDelistProfileExecutor_Factory(
        amazonProfileServiceProvider, metricsRecorderProvider);
  }
}
