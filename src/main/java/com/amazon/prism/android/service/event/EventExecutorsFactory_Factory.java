/*
 * Dagger Factory that builds an EventExecutorsFactory from two providers: one for the per-type
 * executor map and one for the default executor list. create only wraps the providers, and get
 * builds the object.
 */
package com.amazon.prism.android.service.event;

import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class EventExecutorsFactory_Factory implements Factory<EventExecutorsFactory> {
  private final Provider<Map<EventType, List<EventExecutor>>> eventExecutorsMapProvider;

  private final Provider<List<EventExecutor>> defaultEventExecutorsProvider;

  public EventExecutorsFactory_Factory(
      Provider<Map<EventType, List<EventExecutor>>> eventExecutorsMapProvider,
      Provider<List<EventExecutor>> defaultEventExecutorsProvider) {
    this.eventExecutorsMapProvider = eventExecutorsMapProvider;
    this.defaultEventExecutorsProvider = defaultEventExecutorsProvider;
  }

  @Override
  public EventExecutorsFactory get() {
    // Both providers are asked again on every call and a new EventExecutorsFactory is returned
    // each time, so whether the map or list is shared between instances depends on what the
    // providers return.
    return new EventExecutorsFactory(eventExecutorsMapProvider.get(), defaultEventExecutorsProvider.get());
  }

  public static Factory<EventExecutorsFactory> create(
      Provider<Map<EventType, List<EventExecutor>>> eventExecutorsMapProvider,
      Provider<List<EventExecutor>> defaultEventExecutorsProvider) {
    return new EventExecutorsFactory_Factory(eventExecutorsMapProvider, defaultEventExecutorsProvider);
  }
}
