/*
 * Supplies the executor list built by NetworkStateChangedModule.providesBootCompletedExecutors and
 * fetches its three executor dependencies from providers only when get() is called. A caller
 * builds it through the constructor or create, passing the module instance and one provider per
 * executor. Each get() then takes one executor from each provider, hands them to the module and
 * rejects a null result. The static proxy method reaches the same module method directly with
 * executors the caller already holds.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NetworkStateChangedModule_ProvidesBootCompletedExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * The module instance whose method does the real work; it is not null-checked here, so a null
   * module fails only at the first get().
   */
  private final NetworkStateChangedModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  public NetworkStateChangedModule_ProvidesBootCompletedExecutorsFactory(
      NetworkStateChangedModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
  }

  @Override
  public final List<EventExecutor> get() {    
    // The providers are called in parameter order (sync, then fix active profile, then update
    // count), and the module adds them to its list in that same order, giving exactly three
    // entries. Each call builds a new LinkedList, so two callers never share one list.
    return Preconditions.checkNotNull(
        module.providesBootCompletedExecutors(syncLocalStoreFromCloudExecutorProvider.get(), fixActiveProfileExecutorProvider.get(), apsUpdateCountExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(NetworkStateChangedModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {  
    return new NetworkStateChangedModule_ProvidesBootCompletedExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, fixActiveProfileExecutorProvider, apsUpdateCountExecutorProvider);
  }

  /** Proxies {@link NetworkStateChangedModule#providesBootCompletedExecutors(SyncLocalStoreFromCloudExecutor, FixActiveProfileExecutor, APSUpdateCountExecutor)}. */
  public static List<EventExecutor> proxyProvidesBootCompletedExecutors(NetworkStateChangedModule instance, SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor, FixActiveProfileExecutor fixActiveProfileExecutor, APSUpdateCountExecutor apsUpdateCountExecutor) {
    // Unlike get(), this passes the module's result straight through without the null check.
    return instance.providesBootCompletedExecutors(syncLocalStoreFromCloudExecutor, fixActiveProfileExecutor, apsUpdateCountExecutor);
  }
}
