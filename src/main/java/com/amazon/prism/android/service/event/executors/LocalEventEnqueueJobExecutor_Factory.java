/*
 * Dagger factory that builds a new LocalEventEnqueueJobExecutor on each get(), drawing an
 * EnqueueJob and a MetricsRecorder from their providers at that moment.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEventEnqueueJobExecutor_Factory implements Factory<LocalEventEnqueueJobExecutor> {
  private final Provider<EnqueueJob> enqueueJobProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public LocalEventEnqueueJobExecutor_Factory(Provider<EnqueueJob> enqueueJobProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.enqueueJobProvider = enqueueJobProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final LocalEventEnqueueJobExecutor get() {
    // Provider order matches the constructor: job enqueuer first, recorder second.
    return new LocalEventEnqueueJobExecutor(enqueueJobProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static Factory<LocalEventEnqueueJobExecutor> create(
      Provider<EnqueueJob> enqueueJobProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new LocalEventEnqueueJobExecutor_Factory(enqueueJobProvider, metricsRecorderProvider);
  }
}
