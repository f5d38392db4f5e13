/*
 * Builds SyncRemoteConfigJobScheduler instances for Dagger, fetching the configuration, metrics
 * recorder and job scheduler from their providers at the moment get is called. The factory holds
 * only providers, so whether those dependencies are shared or recreated depends on the providers
 * themselves.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.app.job.JobScheduler;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRemoteConfigJobScheduler_Factory
        implements Factory<SyncRemoteConfigJobScheduler> {
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  public SyncRemoteConfigJobScheduler_Factory(
      Provider<AppConfiguration> configurationProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<JobScheduler> jobSchedulerProvider) {
    this.configurationProvider = configurationProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
  }

  /**
   * Each call constructs a new scheduler; the providers are queried in constructor-parameter
   * order.
   */
  @Override
  public final SyncRemoteConfigJobScheduler get() {
    return new SyncRemoteConfigJobScheduler(
        configurationProvider.get(), metricsRecorderProvider.get(), jobSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<SyncRemoteConfigJobScheduler> create(
      Provider<AppConfiguration> configurationProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<JobScheduler> jobSchedulerProvider) {
    return new SyncRemoteConfigJobScheduler_Factory(
        configurationProvider, metricsRecorderProvider, jobSchedulerProvider);
  }
}
