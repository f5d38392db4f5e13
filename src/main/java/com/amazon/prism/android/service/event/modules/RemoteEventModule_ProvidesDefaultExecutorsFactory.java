/*
 * Adapts providesDefaultExecutors to a Factory. On each get() it pulls one sync executor and one
 * broadcast executor from its two providers and asks the module for the two-entry default list.
 * The module builds a new LinkedList on every call, so each get() returns a distinct list. A null
 * result makes Preconditions.checkNotNull throw a NullPointerException carrying the given message.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesDefaultExecutorsFactory implements Factory<List<EventExecutor>> {

    /**
     * Module whose method builds the list; it holds no per-call state, so one instance serves
     * every get().
     */
    private final RemoteEventModule module;
    private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

    public RemoteEventModule_ProvidesDefaultExecutorsFactory(final RemoteEventModule module,
                                                             final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                             final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        // Only stores the providers; no executor is requested until get() runs.
        this.module = module;
        this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // The providers are called at get() time, so each call receives whatever instances the
        // providers hand out at that moment, and the list order is fixed by the module rather than
        // by this argument order.
        return Preconditions.checkNotNull(
                module.providesDefaultExecutors(syncLocalStoreFromCloudExecutorProvider.get(), eventBroadcastExecutorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor; both provider types are distinct, so passing them in
     * the wrong order fails to compile.
     */
    public static Factory<List<EventExecutor>> create(final RemoteEventModule module,
                                                      final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                      final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        return new RemoteEventModule_ProvidesDefaultExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, eventBroadcastExecutorProvider);
    }

    /**
     * Calls the module directly with ready-made executors, skipping both providers and the null
     * check.
     */
    public static List<EventExecutor> proxyProvidesDefaultExecutors(final RemoteEventModule instance,
                                                                    final SyncLocalStoreFromCloudExecutor syncLocalStore,
                                                                    final EventBroadcastExecutor eventBroadcast) {
        return instance.providesDefaultExecutors(syncLocalStore, eventBroadcast);
    }
}
