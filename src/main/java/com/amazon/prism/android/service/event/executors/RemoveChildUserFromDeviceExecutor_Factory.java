/*
 * Dagger factory that builds a new RemoveChildUserFromDeviceExecutor on each get call. It pulls
 * the H2CSService and MetricsRecorder from their providers at that moment rather than at
 * construction.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.H2CSService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveChildUserFromDeviceExecutor_Factory implements Factory<RemoveChildUserFromDeviceExecutor> {
  private final Provider<H2CSService> h2CSServiceProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public RemoveChildUserFromDeviceExecutor_Factory(
      Provider<H2CSService> h2CSServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.h2CSServiceProvider = h2CSServiceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public RemoveChildUserFromDeviceExecutor get() {
    // Both providers are read here, on every call. Whether executors share one service and
    // recorder depends on what the providers hand back.
    return new RemoveChildUserFromDeviceExecutor(h2CSServiceProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling either of them.
   */
  public static Factory<RemoveChildUserFromDeviceExecutor> create(
      Provider<H2CSService> h2CSServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new RemoveChildUserFromDeviceExecutor_Factory(h2CSServiceProvider, metricsRecorderProvider);
  }
}
