/*
 * Dagger factory for the content-sync EventProcessor, the object published under
 * SYNC_EVENT_PROCESSOR. get resolves the executors-factory, metrics-recorder and profile-service
 * providers and hands the results to ContentSyncEventModule.providesProcessor. That method
 * constructs a new processor on each call.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentSyncEventModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
  private final ContentSyncEventModule module;

  /**
   * Resolves to the EventExecutorsFactory built from the content-sync executor map and the empty
   * default list.
   */
  private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  public ContentSyncEventModule_ProvidesProcessorFactory(
      ContentSyncEventModule module,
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
    // Providers are resolved in parameter order; if any one throws, no processor is built. A null
    // from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesProcessor(
            eventExecutorsFactoryProvider.get(),
            metricsRecorderProvider.get(),
            amazonProfileServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProcessor> create(
      ContentSyncEventModule module,
      Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    return new ContentSyncEventModule_ProvidesProcessorFactory(
        module,
        eventExecutorsFactoryProvider,
        metricsRecorderProvider,
        amazonProfileServiceProvider);
  }

  /** Proxies {@link ContentSyncEventModule#providesProcessor}. */
  public static EventProcessor proxyProvidesProcessor(
      ContentSyncEventModule instance,
      EventExecutorsFactory eventExecutorsFactory,
      MetricsRecorder metricsRecorder,
      AmazonProfileService amazonProfileService) {
    // Lets a caller pass already-built dependencies straight to the module, with no null check on
    // the result.
    return instance.providesProcessor(
        eventExecutorsFactory, metricsRecorder, amazonProfileService);
  }
}
