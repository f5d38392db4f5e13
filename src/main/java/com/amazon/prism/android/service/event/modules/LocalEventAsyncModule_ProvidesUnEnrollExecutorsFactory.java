/*
 * Supplies the executor list for unenrolling a profile, built by the module's
 * providesUnEnrollExecutors. It takes five executors: sync local store, fix active profile, remove
 * child user from device, count update and delist profile. The constructor and create only keep
 * the module and the five providers, and each get() asks every provider for an instance and passes
 * them on. A null result from the module becomes a NullPointerException. The static proxy calls
 * the module with supplied executors and returns whatever comes back. Because the five parameters
 * have distinct types, mixing up their order fails to compile.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesUnEnrollExecutorsFactory implements Factory<List<EventExecutor>> {
  private final LocalEventAsyncModule module;

  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;

  private final Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider;

  /**
   * Parameter order is the same here, in create and in the proxy, and matches the order in which
   * get() hands the executors to the module.
   */
  public LocalEventAsyncModule_ProvidesUnEnrollExecutorsFactory(
      LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
    this.removeChildUserFromDeviceExecutorProvider = removeChildUserFromDeviceExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
    this.apsDelistProfileExecutorProvider = apsDelistProfileExecutorProvider;
  }

  @Override
  public final List<EventExecutor> get() {
    // The five lookups run left to right before the module call. A provider that throws therefore
    // stops the build before later executors are requested and before the module is reached. A
    // null list from the module fails the check with the message below.
    return Preconditions.checkNotNull(
        module.providesUnEnrollExecutors(syncLocalStoreFromCloudExecutorProvider.get(), fixActiveProfileExecutorProvider.get(), removeChildUserFromDeviceExecutorProvider.get(), apsUpdateCountExecutorProvider.get(), apsDelistProfileExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(LocalEventAsyncModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider) {
    return new LocalEventAsyncModule_ProvidesUnEnrollExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, fixActiveProfileExecutorProvider, removeChildUserFromDeviceExecutorProvider, apsUpdateCountExecutorProvider, apsDelistProfileExecutorProvider);
  }

  /**
   * For executors that are already built; it neither consults providers nor checks for null.
   */
  public static List<EventExecutor> proxyProvidesUnEnrollExecutors(LocalEventAsyncModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      FixActiveProfileExecutor fixActiveProfileExecutor,
      RemoveChildUserFromDeviceExecutor removeChildUserFromDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      APSDelistProfileExecutor apsDelistProfileExecutor) {
    return instance.providesUnEnrollExecutors(syncLocalStoreFromCloudExecutor, fixActiveProfileExecutor, removeChildUserFromDeviceExecutor, apsUpdateCountExecutor, apsDelistProfileExecutor);
  }
}
