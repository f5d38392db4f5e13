/*
 * Dagger factory that builds a MetricsRecorder from providers for the DCM recorder, the Minerva
 * recorder and the app configuration.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsRecorder_Factory implements Factory<MetricsRecorder> {
  private final Provider<DcmMetricRecorder> dcmMetricRecorderProvider;

  private final Provider<MinervaMetricRecorder> minervaMetricRecorderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MetricsRecorder_Factory(Provider<DcmMetricRecorder> dcmMetricRecorderProvider,
      Provider<MinervaMetricRecorder> minervaMetricRecorderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.dcmMetricRecorderProvider = dcmMetricRecorderProvider;
    this.minervaMetricRecorderProvider = minervaMetricRecorderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public final MetricsRecorder get() {
    // Pulls one value from each provider per call, in constructor order, so each get creates a new
    // recorder whose sinks depend on the providers' own scoping.
    return new MetricsRecorder(dcmMetricRecorderProvider.get(), minervaMetricRecorderProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Wraps the three providers in a new factory; unlike the task-queue factory, no shared instance
   * is kept because this factory holds providers.
   */
  public static Factory<MetricsRecorder> create(
      Provider<DcmMetricRecorder> dcmMetricRecorderProvider,
      Provider<MinervaMetricRecorder> minervaMetricRecorderProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MetricsRecorder_Factory(dcmMetricRecorderProvider, minervaMetricRecorderProvider, appConfigurationProvider);
  }
}
