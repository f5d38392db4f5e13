/*
 * Sets the five injected fields of S2DMEventService: event processor, context, object mapper,
 * metrics recorder and event-context provider. Each field is set from its own provider. The
 * service's onHandleWork calls inject through Deps, which uses this to fill the fields before
 * parsing and processing begin.
 */
package com.amazon.prism.android.service.s2dm;

import android.content.Context;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field. Objects are fetched only when injectMembers runs, and
 * fetched again on each call.
 */
public final class S2DMEventService_MembersInjector implements MembersInjector<S2DMEventService> {
  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix; it holds the provider of the
   * PrismEventContextProvider, not the provider object itself.
   */
  private final Provider<PrismEventContextProvider> prismEventContextProvider;

  /**
   * Only stores the providers; no dependency is resolved at construction.
   */
  public S2DMEventService_MembersInjector(Provider<EventProcessor> eventProcessorProvider,
      Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider) {
    this.eventProcessorProvider = eventProcessorProvider;
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.prismEventContextProvider = prismEventContextProvider;
  }

  /**
   * Static factory taking the same five providers in the same order as the constructor.
   */
  public static MembersInjector<S2DMEventService> create(
      Provider<EventProcessor> eventProcessorProvider, Provider<Context> contextProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider) {
    return new S2DMEventService_MembersInjector(eventProcessorProvider, contextProvider, objectMapperProvider, metricsRecorderProvider, prismEventContextProvider);
  }

  @Override
  public void injectMembers(S2DMEventService instance) {
    injectEventProcessor(instance, eventProcessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
    injectPrismEventContextProvider(instance, prismEventContextProvider.get());
  }

  /**
   * The static setters assign package-private fields directly, so the service fields must stay
   * visible within the package. They also allow one field to be set on its own.
   */
  public static void injectEventProcessor(S2DMEventService instance,
      EventProcessor eventProcessor) {
    instance.eventProcessor = eventProcessor;
  }

  public static void injectContext(S2DMEventService instance, Context context) {
    instance.context = context;
  }

  public static void injectObjectMapper(S2DMEventService instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectMetricsRecorder(S2DMEventService instance,
      MetricsRecorder metricsRecorder) {
    instance.metricsRecorder = metricsRecorder;
  }

  public static void injectPrismEventContextProvider(S2DMEventService instance,
      PrismEventContextProvider prismEventContextProvider) {
    instance.prismEventContextProvider = prismEventContextProvider;
  }
}
