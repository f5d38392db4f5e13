/*
 * Supplies an EventProcessor by fetching an executors factory, a metrics recorder and a profile
 * service client from their providers. It passes them, in that order, to
 * NetworkStateChangedModule.providesProcessor, which constructs a new processor from them. Nothing
 * is cached, so every get() builds a new processor and consults the providers again.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateChangedModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
  private final NetworkStateChangedModule module;

  private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  public NetworkStateChangedModule_ProvidesProcessorFactory(
      NetworkStateChangedModule module,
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
    // The three providers are called left to right before the module runs. If the executors
    // factory provider is this module's own factory chain, that first call also rebuilds the map
    // and both executor lists. A null processor causes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesProcessor(eventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProcessor> create(NetworkStateChangedModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {  
    // Works the same as calling the constructor, but the result is typed only as Factory.
    return new NetworkStateChangedModule_ProvidesProcessorFactory(module, eventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
  }

  /** Proxies {@link NetworkStateChangedModule#providesProcessor(EventExecutorsFactory, MetricsRecorder, AmazonProfileService)}. */
  public static EventProcessor proxyProvidesProcessor(NetworkStateChangedModule instance, EventExecutorsFactory executorsFactory, MetricsRecorder metricsRecorder, AmazonProfileService amazonProfileService) {
    return instance.providesProcessor(executorsFactory, metricsRecorder, amazonProfileService);
  }
}
