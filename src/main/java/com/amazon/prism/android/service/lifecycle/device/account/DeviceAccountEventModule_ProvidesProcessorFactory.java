/*
 * Builds the device-account EventProcessor. get fetches an EventExecutorsFactory, a
 * MetricsRecorder and the profile service client from their providers in that order, passes them
 * to the module's providesProcessor, and refuses a null result. create wraps the module and the
 * three providers, while proxyProvidesProcessor calls the module directly with ready-made
 * arguments. The class keeps no state beyond the final references set in the constructor.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccountEventModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
  /**
   * Receives the providesProcessor call; the same module instance serves every get.
   */
  private final DeviceAccountEventModule module;

  private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  public DeviceAccountEventModule_ProvidesProcessorFactory(DeviceAccountEventModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    this.module = module;
    this.eventExecutorsFactoryProvider = eventExecutorsFactoryProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
  }

  @Override
  public EventProcessor get() {
    // Each get asks all three providers anew, so whether the processor and its parts are shared
    // depends on how those providers are scoped; a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesProcessor(eventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProcessor> create(DeviceAccountEventModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    return new DeviceAccountEventModule_ProvidesProcessorFactory(module, eventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
  }

  /**
   * Proxies {@link DeviceAccountEventModule#providesProcessor(EventExecutorsFactory, MetricsRecorder, AmazonProfileService)}.
   */
  public static EventProcessor proxyProvidesProcessor(DeviceAccountEventModule instance,
      EventExecutorsFactory eventExecutorsFactory, MetricsRecorder metricsRecorder,
      AmazonProfileService amazonProfileService) {
    // Skips the null check that get applies.
    return instance.providesProcessor(eventExecutorsFactory, metricsRecorder, amazonProfileService);
  }
}
