/*
 * Produces the EventExecutorsFactory by passing the module's providesExecutorsFactory a map from
 * event type to executor list and a default executor list. Both come from providers on every
 * get(). The static proxy makes the same call with values already in hand and skips the null
 * check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesExecutorsFactoryFactory implements Factory<EventExecutorsFactory> {
  private final LocalEventAsyncModule module;

  /**
   * Map from event type to its executor list, fetched anew on each get() call.
   */
  private final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider;

  private final Provider<List<EventExecutor>> defaultListenersProvider;

  public LocalEventAsyncModule_ProvidesExecutorsFactoryFactory(
      LocalEventAsyncModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultListenersProvider) {
    this.module = module;
    this.executorsMapProvider = executorsMapProvider;
    this.defaultListenersProvider = defaultListenersProvider;
  }

  @Override
  public final EventExecutorsFactory get() {
    // The map provider is called before the default-list provider. A null factory from the module
    // raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesExecutorsFactory(executorsMapProvider.get(), defaultListenersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventExecutorsFactory> create(LocalEventAsyncModule module,
      Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultListenersProvider) {
    return new LocalEventAsyncModule_ProvidesExecutorsFactoryFactory(module, executorsMapProvider, defaultListenersProvider);
  }

  public static EventExecutorsFactory proxyProvidesExecutorsFactory(LocalEventAsyncModule instance,
      Map<EventType, List<EventExecutor>> executorsMap, List<EventExecutor> defaultListeners) {
    return instance.providesExecutorsFactory(executorsMap, defaultListeners);
  }
}
