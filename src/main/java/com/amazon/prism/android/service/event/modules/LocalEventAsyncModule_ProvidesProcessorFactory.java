/*
 * Creates the EventProcessor by passing the module's providesProcessor an EventExecutorsFactory, a
 * MetricsRecorder and an AmazonProfileService. Each of the three is pulled from its provider on
 * every get(). Any setup the module applies to the processor happens inside that module call. The
 * static proxy calls the same method with instances in hand and returns its result without a null
 * check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
  private final LocalEventAsyncModule module;

  private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  /**
   * Stores the module and providers only; nothing is fetched until get().
   */
  public LocalEventAsyncModule_ProvidesProcessorFactory(LocalEventAsyncModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    this.module = module;
    this.eventExecutorsFactoryProvider = eventExecutorsFactoryProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
  }

  @Override
  public final EventProcessor get() {
    // Arguments are fetched in the order executor factory, metrics recorder, profile service. A
    // provider that throws stops the later lookups and the module call. A null processor causes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesProcessor(eventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProcessor> create(LocalEventAsyncModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    return new LocalEventAsyncModule_ProvidesProcessorFactory(module, eventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
  }

  /**
   * For callers that already hold the three dependencies; no provider is consulted.
   */
  public static EventProcessor proxyProvidesProcessor(LocalEventAsyncModule instance,
      EventExecutorsFactory eventExecutorsFactory, MetricsRecorder metricsRecorder,
      AmazonProfileService amazonProfileService) {
    return instance.providesProcessor(eventExecutorsFactory, metricsRecorder, amazonProfileService);
  }
}
