/*
 * Dagger factory for EventBroadcastExecutor. It keeps providers for the profile service, the
 * broadcast event creator and the metrics recorder, and each get() draws one value from each
 * provider to build a new executor.
 */
package com.amazon.prism.android.service.event.executors;

import com.amazon.prism.android.service.event.PrismBroadcastEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBroadcastExecutor_Factory implements Factory<EventBroadcastExecutor> {
  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  private final Provider<PrismBroadcastEventCreator> prismBroadcastEventCreatorProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public EventBroadcastExecutor_Factory(Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<PrismBroadcastEventCreator> prismBroadcastEventCreatorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.prismBroadcastEventCreatorProvider = prismBroadcastEventCreatorProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public final EventBroadcastExecutor get() {
    // Arguments follow the executor's constructor order: profile service, event creator, recorder.
    return new EventBroadcastExecutor(amazonProfileServiceProvider.get(), prismBroadcastEventCreatorProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Static form of the constructor, returned as Factory.
   */
  public static Factory<EventBroadcastExecutor> create(
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<PrismBroadcastEventCreator> prismBroadcastEventCreatorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new EventBroadcastExecutor_Factory(amazonProfileServiceProvider, prismBroadcastEventCreatorProvider, metricsRecorderProvider);
  }
}
