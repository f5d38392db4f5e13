/*
 * Supplies the enroll chain as a Factory. It keeps the module and four executor providers, and
 * each get() draws one executor from each provider and passes them to providesEnrollExecutors,
 * which returns a new four-entry list. A null from the module becomes a NullPointerException with
 * the given message. The static create method mirrors the constructor, and the proxy method calls
 * the module with executors supplied directly.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesEnrollExecutorsFactory implements Factory<List<EventExecutor>> {

    /**
     * Module that builds a new list on every get(); nothing is cached here.
     */
    private final RemoteEventModule module;
    /**
     * Four providers, one per parameter of providesEnrollExecutors, each with its own generic
     * type, so the compiler rejects a provider in the wrong slot.
     */
    private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;
    private final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;
    private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

    public RemoteEventModule_ProvidesEnrollExecutorsFactory(final RemoteEventModule module,
                                                            final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                            final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
                                                            final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
                                                            final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        // Only stores the providers; no executor is created until get().
        this.module = module;
        this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
        this.addChildUserToDeviceExecutorProvider = addChildUserToDeviceExecutorProvider;
        this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Providers are called left to right in parameter order, which for the enroll chain
        // matches the run order the module uses: sync, add child user, count update, broadcast.
        return Preconditions.checkNotNull(
                module.providesEnrollExecutors(syncLocalStoreFromCloudExecutorProvider.get(), addChildUserToDeviceExecutorProvider.get(),
                        apsUpdateCountExecutorProvider.get(), eventBroadcastExecutorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, taking the same five arguments in the same order.
     */
    public static Factory<List<EventExecutor>> create(final RemoteEventModule module,
                                                      final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                      final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
                                                      final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
                                                      final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        return new RemoteEventModule_ProvidesEnrollExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, addChildUserToDeviceExecutorProvider,
                apsUpdateCountExecutorProvider, eventBroadcastExecutorProvider);
    }

    /**
     * Calls the module directly, skipping the providers and the null check.
     */
    public static List<EventExecutor> proxyProvidesEnrollExecutors(final RemoteEventModule instance,
                                                                   final SyncLocalStoreFromCloudExecutor syncLocalStore,
                                                                   final AddChildUserToDeviceExecutor addChildUserToDevice,
                                                                   final APSUpdateCountExecutor apsUpdateCount,
                                                                   final EventBroadcastExecutor eventBroadcast) {
        return instance.providesEnrollExecutors(syncLocalStore, addChildUserToDevice, apsUpdateCount, eventBroadcast);
    }
}
