/*
 * Builds LocalEventSyncHandler instances for Dagger. Each call to get creates a new handler and
 * fetches the context, event processor and metrics recorder from their providers at that moment.
 * Nothing is cached between calls. create is a static shortcut for the constructor that takes the
 * providers in the same order.
 */
package com.amazon.prism.android.service.local;

import android.content.Context;

import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEventSyncHandler_Factory implements Factory<LocalEventSyncHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public LocalEventSyncHandler_Factory(
      Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.contextProvider = contextProvider;
    this.eventProcessorProvider = eventProcessorProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  @Override
  public LocalEventSyncHandler get() {
    // A new handler on each call; whether its dependencies are shared depends on the providers'
    // own bindings.
    return new LocalEventSyncHandler(
        contextProvider.get(), eventProcessorProvider.get(), metricsRecorderProvider.get());
  }

  /**
   * Takes providers in constructor order: context, event processor, metrics recorder.
   */
  public static Factory<LocalEventSyncHandler> create(
      Provider<Context> contextProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new LocalEventSyncHandler_Factory(
        contextProvider, eventProcessorProvider, metricsRecorderProvider);
  }
}
