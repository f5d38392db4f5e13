/*
 * Supplies the list bound under the name defaultExecutors by calling
 * NetworkStateChangedModule.providesDefaultExecutors on each get(). That method returns a new,
 * empty LinkedList every time, so with this module the null check never fails.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NetworkStateChangedModule_ProvidesDefaultExecutorsFactory implements Factory<List<EventExecutor>> {
  private final NetworkStateChangedModule module;

  public NetworkStateChangedModule_ProvidesDefaultExecutorsFactory(NetworkStateChangedModule module) {
    this.module = module;
  }

  @Override
  public final List<EventExecutor> get() {    
    return Preconditions.checkNotNull(
        module.providesDefaultExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(NetworkStateChangedModule module) {  
    return new NetworkStateChangedModule_ProvidesDefaultExecutorsFactory(module);
  }

  /** Proxies {@link NetworkStateChangedModule#providesDefaultExecutors()}. */
  public static List<EventExecutor> proxyProvidesDefaultExecutors(NetworkStateChangedModule instance) {
    // Calls the module directly and skips the null check in get(); each call still yields a
    // separate empty list.
    return instance.providesDefaultExecutors();
  }
}
