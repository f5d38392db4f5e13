/*
 * Fills the four package-private @Inject fields of LocalEventAsyncService from Providers held
 * since construction. injectMembers calls get on each provider once per call, in a fixed order:
 * context, event processor, metrics recorder, then event context provider. The static inject
 * methods each write one field directly. This works only because the service's fields are
 * package-private and both classes share a package. create is a static factory that builds the
 * injector from the same four providers.
 */
package com.amazon.prism.android.service.local;

import android.content.Context;

import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalEventAsyncService_MembersInjector implements
    MembersInjector<LocalEventAsyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<PrismEventContextProvider> prismEventContextProvider;

  public LocalEventAsyncService_MembersInjector(Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider) {
    this.contextProvider = contextProvider;
    this.eventProcessorProvider = eventProcessorProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.prismEventContextProvider = prismEventContextProvider;
  }

  @Override
  public void injectMembers(LocalEventAsyncService instance) {
    // Each provider's get runs once here, so whether the service receives a shared or a new object
    // depends on how that provider is bound.
    injectContext(instance, contextProvider.get());
    injectEventProcessor(instance, eventProcessorProvider.get());
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
    injectPrismEventContextProvider(instance, prismEventContextProvider.get());
  }

  /**
   * Same as calling the constructor; takes the providers in the order context, event processor,
   * metrics recorder, event context provider.
   */
  public static MembersInjector<LocalEventAsyncService> create(
      Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider) {
    return new LocalEventAsyncService_MembersInjector(
        contextProvider, eventProcessorProvider, metricsRecorderProvider, prismEventContextProvider);
  }

  /**
   * Direct field write with no null check; the service's other inject methods below follow the
   * same pattern.
   */
  public static void injectContext(LocalEventAsyncService instance, Context context) {
    instance.context = context;
  }

  public static void injectEventProcessor(
      LocalEventAsyncService instance, EventProcessor eventProcessor) {
    instance.eventProcessor = eventProcessor;
  }

  public static void injectMetricsRecorder(
      LocalEventAsyncService instance, MetricsRecorder metricsRecorder) {
    instance.metricsRecorder = metricsRecorder;
  }

  public static void injectPrismEventContextProvider(
      LocalEventAsyncService instance, PrismEventContextProvider prismEventContextProvider) {
    instance.prismEventContextProvider = prismEventContextProvider;
  }
}
