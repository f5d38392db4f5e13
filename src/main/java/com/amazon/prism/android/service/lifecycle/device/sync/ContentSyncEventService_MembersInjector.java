/*
 * Dagger members injector that fills the four @Inject fields of ContentSyncEventService. Each
 * provider is held from construction and queried once per injectMembers call. The static inject
 * methods each write one field, so a caller can also set fields one at a time.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import android.content.Context;

import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentSyncEventService_MembersInjector implements MembersInjector<ContentSyncEventService> {
  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Despite lacking the Provider suffix, this holds a Provider of PrismEventContextProvider, not
   * the provider object itself.
   */
  private final Provider<PrismEventContextProvider> prismEventContextProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public ContentSyncEventService_MembersInjector(
      Provider<EventProcessor> eventProcessorProvider,
      Provider<Context> contextProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.eventProcessorProvider = eventProcessorProvider;
    this.contextProvider = contextProvider;
    this.prismEventContextProvider = prismEventContextProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  public static MembersInjector<ContentSyncEventService> create(
      Provider<EventProcessor> eventProcessorProvider,
      Provider<Context> contextProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new ContentSyncEventService_MembersInjector(
        eventProcessorProvider, contextProvider, prismEventContextProvider, metricsRecorderProvider);
  }

  @Override
  public final void injectMembers(ContentSyncEventService instance) {
    // Fields are set in the order processor, context, event-context provider, metrics recorder. If
    // a provider throws part-way, earlier fields stay set and later ones keep their previous
    // values.
    injectEventProcessor(instance, eventProcessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectPrismEventContextProvider(instance, prismEventContextProvider.get());
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
  }

  public static void injectEventProcessor(
      ContentSyncEventService instance, EventProcessor eventProcessor) {
    instance.eventProcessor = eventProcessor;
  }

  public static void injectContext(ContentSyncEventService instance,
      Context context) {
    // This Context is distinct from the service itself and is the one onHandleWork hands to
    // EventProcessor.process.
    instance.context = context;
  }

  public static void injectPrismEventContextProvider(
      ContentSyncEventService instance,
      PrismEventContextProvider prismEventContextProvider) {
    instance.prismEventContextProvider = prismEventContextProvider;
  }

  public static void injectMetricsRecorder(
      ContentSyncEventService instance, MetricsRecorder metricsRecorder) {
    // This recorder is what onHandleWork's catch block uses to report processing failures.
    instance.metricsRecorder = metricsRecorder;
  }
}
