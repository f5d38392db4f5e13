/*
 * Supplies the executor list for profile updates from the module's providesUpdateExecutors, which
 * takes a SyncLocalStoreFromCloudExecutor and an APSUpdateCountExecutor. Each get() resolves both
 * from their providers, calls the module and rejects a null result. The static proxy makes the
 * call with given instances and no check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesUpdateExecutorsFactory implements Factory<List<EventExecutor>> {
  private final LocalEventAsyncModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  /**
   * Stores the module and providers only; lookups wait until get().
   */
  public LocalEventAsyncModule_ProvidesUpdateExecutorsFactory(
      LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
  }

  @Override
  public final List<EventExecutor> get() {
    // The sync executor is requested before the count-update one. A null list from the module
    // makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesUpdateExecutors(syncLocalStoreFromCloudExecutorProvider.get(), apsUpdateCountExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {
    return new LocalEventAsyncModule_ProvidesUpdateExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, apsUpdateCountExecutorProvider);
  }

  /**
   * Skips the providers and the null check and returns the module's result as is.
   */
  public static List<EventExecutor> proxyProvidesUpdateExecutors(LocalEventAsyncModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor) {
    return instance.providesUpdateExecutors(syncLocalStoreFromCloudExecutor, apsUpdateCountExecutor);
  }
}
