/*
 * Dagger Factory for EventProcessor that holds providers for the executor factory, the metrics
 * recorder and the profile service. get asks each provider and passes the three results to the
 * EventProcessor constructor in that order.
 */
package com.amazon.prism.android.service.event;

import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventProcessor_Factory implements Factory<EventProcessor> {
  private final Provider<EventExecutorsFactory> eventEventExecutorsFactoryProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  public EventProcessor_Factory(
      Provider<EventExecutorsFactory> eventEventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    this.eventEventExecutorsFactoryProvider = eventEventExecutorsFactoryProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
  }

  @Override
  public EventProcessor get() {
    // A new EventProcessor is made on each call with stopExecutionOnError back at its default of
    // true, so a setting changed on an earlier instance does not carry over.
    return new EventProcessor(eventEventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get());
  }

  public static Factory<EventProcessor> create(
      Provider<EventExecutorsFactory> eventEventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new EventProcessor_Factory(eventEventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
  }
}
