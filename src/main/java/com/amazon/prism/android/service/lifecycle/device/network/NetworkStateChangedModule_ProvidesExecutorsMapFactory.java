/*
 * Supplies the map from event type to executor list by passing the list from
 * networkConnectedExecutorsProvider to NetworkStateChangedModule.providesExecutorsMap on each
 * get(). The module puts that list under NETWORK_CONNECTED as the only entry of a new HashMap.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class NetworkStateChangedModule_ProvidesExecutorsMapFactory implements Factory<Map<EventType,List<EventExecutor>>> {
  private final NetworkStateChangedModule module;

  /**
   * Within this module, the unqualified executor list comes from providesBootCompletedExecutors.
   * With that wiring, the NETWORK_CONNECTED entry holds the sync, fix-active-profile and
   * update-count executors, in that order.
   */
  private final Provider<List<EventExecutor>> networkConnectedExecutorsProvider;

  public NetworkStateChangedModule_ProvidesExecutorsMapFactory(
      NetworkStateChangedModule module,
      Provider<List<EventExecutor>> networkConnectedExecutorsProvider) {
    this.module = module;
    this.networkConnectedExecutorsProvider = networkConnectedExecutorsProvider;
  }

  @Override
  public final Map<EventType,List<EventExecutor>> get() {    
    return Preconditions.checkNotNull(
        module.providesExecutorsMap(networkConnectedExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<EventType,List<EventExecutor>>> create(NetworkStateChangedModule module,
      Provider<List<EventExecutor>> networkConnectedExecutorsProvider) {  
    return new NetworkStateChangedModule_ProvidesExecutorsMapFactory(module, networkConnectedExecutorsProvider);
  }

  /** Proxies {@link NetworkStateChangedModule#providesExecutorsMap(List)}. */
  public static Map<EventType,List<EventExecutor>> proxyProvidesExecutorsMap(NetworkStateChangedModule instance, List<EventExecutor> networkConnectedExecutors) {
    // There is no null check here, unlike in get().
    return instance.providesExecutorsMap(networkConnectedExecutors);
  }
}
