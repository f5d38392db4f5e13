/*
 * Builds the executor list for the un-enroll event by pulling six executors from their providers
 * and handing them to RemoteEventModule.providesUnEnrollExecutors. A caller first uses create,
 * which stores the module and the providers, and then calls get, which resolves every provider on
 * each call and rejects a null list. The static proxy method calls the same module method with
 * executors the caller already holds, and it skips the null check. The module method, not this
 * class, decides the order and contents of the list.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesUnEnrollExecutorsFactory implements Factory<List<EventExecutor>> {
  /**
   * Module whose providesUnEnrollExecutors method assembles the list; the same module object is
   * used for every get() call, so any state it keeps is shared across those calls.
   */
  private final RemoteEventModule module;

  /**
   * Each executor is kept behind a provider so that get() resolves it at call time; whether a call
   * yields a fresh or a shared executor depends on how that provider is bound.
   */
  private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;

  private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;

  private final Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  private final Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider;

  private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

  public RemoteEventModule_ProvidesUnEnrollExecutorsFactory(RemoteEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider,
      Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
    this.module = module;
    this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
    this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
    this.removeChildUserFromDeviceExecutorProvider = removeChildUserFromDeviceExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
    this.apsDelistProfileExecutorProvider = apsDelistProfileExecutorProvider;
    this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order: sync, fix
   * active profile, remove child user, count update, delist, broadcast. A provider that throws
   * stops the list from being built. Preconditions.checkNotNull throws NullPointerException with
   * the given message if the module returns null.
   */
  @Override
  public List<EventExecutor> get() {
    return Preconditions.checkNotNull(
        module.providesUnEnrollExecutors(syncLocalStoreFromCloudExecutorProvider.get(), fixActiveProfileExecutorProvider.get(), removeChildUserFromDeviceExecutorProvider.get(), apsUpdateCountExecutorProvider.get(), apsDelistProfileExecutorProvider.get(), eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor; each call returns a new factory bound to
   * the given module and providers, and no provider is resolved here.
   */
  public static Factory<List<EventExecutor>> create(RemoteEventModule module,
      Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
      Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider,
      Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
    return new RemoteEventModule_ProvidesUnEnrollExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, fixActiveProfileExecutorProvider, removeChildUserFromDeviceExecutorProvider, apsUpdateCountExecutorProvider, apsDelistProfileExecutorProvider, eventBroadcastExecutorProvider);
  }

  /**
   * Calls the module method directly with already-built executors, without providers and without
   * the null check that get() applies, so a null result passes straight back to the caller.
   */
  public static List<EventExecutor> proxyProvidesUnEnrollExecutors(RemoteEventModule instance,
      SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      FixActiveProfileExecutor fixActiveProfileExecutor,
      RemoveChildUserFromDeviceExecutor removeChildUserFromDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      APSDelistProfileExecutor apsDelistProfileExecutor,
      EventBroadcastExecutor eventBroadcastExecutor) {
    return instance.providesUnEnrollExecutors(syncLocalStoreFromCloudExecutor, fixActiveProfileExecutor, removeChildUserFromDeviceExecutor, apsUpdateCountExecutor, apsDelistProfileExecutor, eventBroadcastExecutor);
  }
}
