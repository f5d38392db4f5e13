/*
 * Builds the executor list for the update event from three providers (local store sync from cloud,
 * count update, event broadcast) and RemoteEventModule.providesUpdateExecutors. create stores the
 * module and the providers, and get resolves each provider on every call and rejects a null
 * result. The static proxy takes the executors directly and applies no null check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesUpdateExecutorsFactory implements Factory<List<EventExecutor>> {
  private final RemoteEventModule module;

  /**
   * Kept as providers so that the executors are looked up on each get() call rather than once at
   * construction.
   */
  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

  public RemoteEventModule_ProvidesUpdateExecutorsFactory(RemoteEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
    this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
  }

  /**
   * The providers are resolved left to right, in argument order, before the module method runs. If
   * the module returns a null list, Preconditions.checkNotNull throws NullPointerException with
   * the message shown.
   */
  @Override
  public List<EventExecutor> get() {
    return Preconditions.checkNotNull(
        module.providesUpdateExecutors(syncLocalStoreFromCloudExecutorProvider.get(), apsUpdateCountExecutorProvider.get(), eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(RemoteEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
    return new RemoteEventModule_ProvidesUpdateExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, apsUpdateCountExecutorProvider, eventBroadcastExecutorProvider);
  }

  /**
   * Takes the three executors already built and returns the module's result unchecked, null
   * included.
   */
  public static List<EventExecutor> proxyProvidesUpdateExecutors(RemoteEventModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      EventBroadcastExecutor eventBroadcastExecutor) {
    return instance.providesUpdateExecutors(syncLocalStoreFromCloudExecutor, apsUpdateCountExecutor, eventBroadcastExecutor);
  }
}
