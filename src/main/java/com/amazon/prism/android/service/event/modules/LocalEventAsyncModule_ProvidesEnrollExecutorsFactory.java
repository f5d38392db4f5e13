/*
 * Builds the enroll executor list by calling LocalEventAsyncModule.providesEnrollExecutors, and
 * exposes it to Dagger as a Factory. The constructor and create only keep the module and four
 * executor providers. Each get() call pulls one instance from every provider and passes them to
 * the module method. Nothing is cached here, so every get() repeats the provider lookups and the
 * module call. The static proxy method takes ready-made executors instead and calls the module
 * directly.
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

public final class LocalEventAsyncModule_ProvidesEnrollExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * Module whose providesEnrollExecutors builds the list; this factory only supplies its
   * arguments.
   */
  private final LocalEventAsyncModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider;

  /**
   * Stores the providers without calling them, so no executor is built until get() runs.
   */
  public LocalEventAsyncModule_ProvidesEnrollExecutorsFactory(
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
  public final List<EventExecutor> get() {
    // Java evaluates the four provider.get() arguments left to right, so the sync, add-child,
    // count-update and pre-fetch executors are requested in that order. If the module returns
    // null, checkNotNull throws a NullPointerException with the message below rather than handing
    // null on.
    return Preconditions.checkNotNull(
        module.providesEnrollExecutors(syncLocalStoreFromCloudExecutorProvider.get(), addChildUserToDeviceExecutorProvider.get(), apsUpdateCountExecutorProvider.get(), preFetchPrismDirectedIdExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the return type is the Factory interface.
   */
  public static Factory<List<EventExecutor>> create(LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider) {
    return new LocalEventAsyncModule_ProvidesEnrollExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, addChildUserToDeviceExecutorProvider, apsUpdateCountExecutorProvider, preFetchPrismDirectedIdExecutorProvider);
  }

  /**
   * Calls the module with executors already built, with no provider lookup and no null check, so a
   * null from the module is returned unchanged.
   */
  public static List<EventExecutor> proxyProvidesEnrollExecutors(LocalEventAsyncModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {
    return instance.providesEnrollExecutors(syncLocalStoreFromCloudExecutor, addChildUserToDeviceExecutor, apsUpdateCountExecutor, preFetchPrismDirectedIdExecutor);
  }
}
