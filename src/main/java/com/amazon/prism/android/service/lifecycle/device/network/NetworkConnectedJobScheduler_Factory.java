/*
 * Dagger factory for NetworkConnectedJobScheduler. get takes one JobScheduler and one
 * MetricsRecorder from the stored providers and builds a new scheduler on every call. create
 * simply wraps the providers.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import android.app.job.JobScheduler;

import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectedJobScheduler_Factory implements Factory<NetworkConnectedJobScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public NetworkConnectedJobScheduler_Factory(Provider<JobScheduler> jobSchedulerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public NetworkConnectedJobScheduler get() {
    // There is no caching here, so each get yields a separate instance; the set built in
    // BootModule receives whichever instance its provider hands out.
    return new NetworkConnectedJobScheduler(jobSchedulerProvider.get(), metricsRecorderProvider.get());
  }

  public static Factory<NetworkConnectedJobScheduler> create(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new NetworkConnectedJobScheduler_Factory(jobSchedulerProvider, metricsRecorderProvider);
  }
}
