/*
 * Supplies the default executor list by passing one EventBroadcastExecutor, taken from its
 * provider on each get(), to LocalEventSyncModule.providesDefaultExecutors. The static create
 * method builds the same factory, and the proxy method calls the module without going through any
 * provider.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Provides the default executor list.
 */
public final class LocalEventSyncModule_ProvidesDefaultExecutorsFactory implements Factory<List<EventExecutor>> {
    private final LocalEventSyncModule module;
    /**
     * Looked up only in get(), not in the constructor, so creating this factory creates no
     * broadcast executor.
     */
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

    public LocalEventSyncModule_ProvidesDefaultExecutorsFactory(LocalEventSyncModule module,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        this.module = module;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Each call performs a fresh provider lookup. A null result from the module fails at once
        // with NullPointerException rather than being injected.
        return Preconditions.checkNotNull(module.providesDefaultExecutors(eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        return new LocalEventSyncModule_ProvidesDefaultExecutorsFactory(module, eventBroadcastExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesDefaultExecutors}.
     */
    public static List<EventExecutor> proxyProvidesDefaultExecutors(LocalEventSyncModule instance,
        EventBroadcastExecutor eventBroadcastExecutor) {
        // Direct call with an executor the caller supplies, with no null check on the returned
        // list.
        return instance.providesDefaultExecutors(eventBroadcastExecutor);
    }
}
