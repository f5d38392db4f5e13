/*
 * Supplies the EventExecutorsFactory made by NetworkStateChangedModule.providesExecutorsFactory,
 * fetching the event-to-executors map and the default executor list from their providers on each
 * get(). The module passes both straight into a new EventExecutorsFactory, so every get() yields a
 * new factory rather than a shared one.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class NetworkStateChangedModule_ProvidesExecutorsFactoryFactory implements Factory<EventExecutorsFactory> {
  private final NetworkStateChangedModule module;

  private final Provider<Map<EventType,List<EventExecutor>>> executorsMapProvider;

  /**
   * This has the same Java type as the provider for the unqualified executor list, so the type
   * alone cannot tell them apart. It must be the provider for the defaultExecutors binding, which
   * is empty, and not the provider for the list of three executors.
   */
  private final Provider<List<EventExecutor>> defaultExecutorsProvider;

  public NetworkStateChangedModule_ProvidesExecutorsFactoryFactory(
      NetworkStateChangedModule module,
      Provider<Map<EventType,List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {
    this.module = module;
    this.executorsMapProvider = executorsMapProvider;
    this.defaultExecutorsProvider = defaultExecutorsProvider;
  }

  @Override
  public final EventExecutorsFactory get() {    
    // The map is requested before the default list; a null factory would raise a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.providesExecutorsFactory(executorsMapProvider.get(), defaultExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventExecutorsFactory> create(NetworkStateChangedModule module,
      Provider<Map<EventType,List<EventExecutor>>> executorsMapProvider,
      Provider<List<EventExecutor>> defaultExecutorsProvider) {  
    return new NetworkStateChangedModule_ProvidesExecutorsFactoryFactory(module, executorsMapProvider, defaultExecutorsProvider);
  }

  /** Proxies {@link NetworkStateChangedModule#providesExecutorsFactory(Map, List)}. */
  public static EventExecutorsFactory proxyProvidesExecutorsFactory(NetworkStateChangedModule instance, Map<EventType,List<EventExecutor>> executorsMap, List<EventExecutor> defaultExecutors) {
    return instance.providesExecutorsFactory(executorsMap, defaultExecutors);
  }
}
