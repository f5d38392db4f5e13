/*
 * Builds the account-added executor list by resolving four providers and passing the results to
 * DeviceAccountEventModule.providedAccountAddedExecutors, which puts them into a list in the order
 * received. create stores the module and the providers, and get builds a new list on every call
 * and rejects null. The static proxy calls the module with executors the caller already holds.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DeviceAccountEventModule_ProvidedAccountAddedExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * The module instance is reused for every get() call, but its method returns a new LinkedList
   * each time, so callers never share one list through this factory.
   */
  private final DeviceAccountEventModule module;

  /**
   * Each executor is kept behind a provider and fetched only when get() runs.
   */
  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider;

  public DeviceAccountEventModule_ProvidedAccountAddedExecutorsFactory(
      DeviceAccountEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
    this.preFetchPrismDirectedIdExecutorProvider = preFetchPrismDirectedIdExecutorProvider;
  }

  /**
   * The providers are asked left to right (sync, fix active profile, count update, directed-id
   * prefetch), which is also their position in the list; for example, the prefetch executor lands
   * at index 3. checkNotNull throws NullPointerException with the message if the module returns
   * null, which the shown module method never does.
   */
  @Override
  public List<EventExecutor> get() {
    return Preconditions.checkNotNull(
        module.providedAccountAddedExecutors(syncLocalStoreFromCloudExecutorProvider.get(), fixActiveProfileExecutorProvider.get(), apsUpdateCountExecutorProvider.get(), preFetchPrismDirectedIdExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; it does not resolve any provider.
   */
  public static Factory<List<EventExecutor>> create(DeviceAccountEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider) {
    return new DeviceAccountEventModule_ProvidedAccountAddedExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, fixActiveProfileExecutorProvider, apsUpdateCountExecutorProvider, preFetchPrismDirectedIdExecutorProvider);
  }

  /**
   * Takes executors that are already built and returns the module's list without the null check.
   */
  public static List<EventExecutor> proxyProvidedAccountAddedExecutors(
      DeviceAccountEventModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      FixActiveProfileExecutor fixActiveProfileExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {
    return instance.providedAccountAddedExecutors(syncLocalStoreFromCloudExecutor, fixActiveProfileExecutor, apsUpdateCountExecutor, preFetchPrismDirectedIdExecutor);
  }
}
