/*
 * Dagger factory that produces the named content-sync executor list. It pulls one executor from
 * each provider and hands both to ContentSyncEventModule.providedContentSyncExecutors. create
 * builds an instance, get resolves the providers on every call, and the static proxy lets a caller
 * invoke the module method with executors it already holds.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.event.executors.SyncRemoteConfigExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ContentSyncEventModule_ProvidedContentSyncExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * Module instance whose provider method does the actual list building; this class only gathers
   * the arguments.
   */
  private final ContentSyncEventModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<SyncRemoteConfigExecutor> syncRemoteConfigExecutorProvider;

  public ContentSyncEventModule_ProvidedContentSyncExecutorsFactory(
      ContentSyncEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<SyncRemoteConfigExecutor> syncRemoteConfigExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.syncRemoteConfigExecutorProvider = syncRemoteConfigExecutorProvider;
  }

  @Override
  public final List<EventExecutor> get() {
    // Providers are resolved in argument order, local-store executor first, then remote-config. A
    // null result from the module raises NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providedContentSyncExecutors(
            syncLocalStoreFromCloudExecutorProvider.get(), syncRemoteConfigExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(
      ContentSyncEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<SyncRemoteConfigExecutor> syncRemoteConfigExecutorProvider) {
    return new ContentSyncEventModule_ProvidedContentSyncExecutorsFactory(
        module, syncLocalStoreFromCloudExecutorProvider, syncRemoteConfigExecutorProvider);
  }

  /** Proxies {@link ContentSyncEventModule#providedContentSyncExecutors}. */
  public static List<EventExecutor> proxyProvidedContentSyncExecutors(
      ContentSyncEventModule instance,
      SyncLocalStoreFromCloudExecutor localStoreFromCloudExecutor,
      SyncRemoteConfigExecutor remoteConfigExecutor) {
    // Skips both the providers and the null check, returning whatever the module method returns.
    return instance.providedContentSyncExecutors(localStoreFromCloudExecutor, remoteConfigExecutor);
  }
}
