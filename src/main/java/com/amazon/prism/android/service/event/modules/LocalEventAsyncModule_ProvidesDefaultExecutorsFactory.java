/*
 * Dagger factory that yields the default executor list. On each get it resolves the
 * SyncLocalStoreFromCloudExecutor provider and calls
 * LocalEventAsyncModule.providesDefaultExecutors, so every call builds a new one-element list. A
 * null from the module is rejected by the null check. The static proxy calls the module directly
 * and skips that check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesDefaultExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * Module whose providesDefaultExecutors builds the list on each get.
   */
  private final LocalEventAsyncModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  public LocalEventAsyncModule_ProvidesDefaultExecutorsFactory(LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
  }

  @Override
  public List<EventExecutor> get() {
    // The provider is resolved before the module call on every get. The check throws with the
    // given message if the module returns null.
    return Preconditions.checkNotNull(module.providesDefaultExecutors(syncLocalStoreFromCloudExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider) {
    // Stores the module and provider only; nothing is resolved until get.
    return new LocalEventAsyncModule_ProvidesDefaultExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider);
  }

  /** Proxies {@link LocalEventAsyncModule#providesDefaultExecutors} */
  public static List<EventExecutor> proxyProvidesDefaultExecutors(LocalEventAsyncModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor) {
    // Bypasses the provider and the null check, passing an executor the caller already holds
    // straight to the module.
    return instance.providesDefaultExecutors(syncLocalStoreFromCloudExecutor);
  }
}
