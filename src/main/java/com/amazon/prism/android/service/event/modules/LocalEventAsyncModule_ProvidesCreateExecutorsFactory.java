/*
 * Dagger factory that produces the CREATE_PROFILE executor list by resolving four executor
 * providers and passing the results to LocalEventAsyncModule.providesCreateExecutors. Each get
 * resolves every provider anew and calls the module again, so a new list is built each time. A
 * null from the module fails with the checkNotNull message. create only wraps the module and
 * providers. proxyProvidesCreateExecutors calls the module method directly with ready instances,
 * skipping both the providers and the null check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesCreateExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * Module instance whose providesCreateExecutors builds the list; it is held so that get can call
   * it on every request.
   */
  private final LocalEventAsyncModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider;

  public LocalEventAsyncModule_ProvidesCreateExecutorsFactory(
      LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.addChildUserToDeviceExecutorProvider = addChildUserToDeviceExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
    this.preFetchPrismDirectedIdExecutorProvider = preFetchPrismDirectedIdExecutorProvider;
  }

  @Override
  public List<EventExecutor> get() {
    // All four providers are resolved in argument order before the module call, every time get
    // runs. Preconditions.checkNotNull throws with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesCreateExecutors(syncLocalStoreFromCloudExecutorProvider.get(),
            addChildUserToDeviceExecutorProvider.get(), apsUpdateCountExecutorProvider.get(),
            preFetchPrismDirectedIdExecutorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that only stores the module and providers; nothing is resolved until get.
   */
  public static Factory<List<EventExecutor>> create(
      LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider) {
    return new LocalEventAsyncModule_ProvidesCreateExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, addChildUserToDeviceExecutorProvider, apsUpdateCountExecutorProvider, preFetchPrismDirectedIdExecutorProvider);
  }

  /** Proxies {@link LocalEventAsyncModule#providesCreateExecutors} */
  public static List<EventExecutor> proxyProvidesCreateExecutors(
      LocalEventAsyncModule instance, SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor, AddChildUserToDeviceExecutor addChildUserToDeviceExecutor, APSUpdateCountExecutor apsUpdateCountExecutor, PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {
    // A direct call with no providers and no null check, for callers that already hold the
    // executor instances.
    return instance.providesCreateExecutors(syncLocalStoreFromCloudExecutor, addChildUserToDeviceExecutor, apsUpdateCountExecutor, preFetchPrismDirectedIdExecutor);
  }
}
