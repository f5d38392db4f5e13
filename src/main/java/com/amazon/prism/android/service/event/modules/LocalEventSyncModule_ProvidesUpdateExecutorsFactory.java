/*
 * Supplies the executor list for update events from two executors: a broadcast executor and an
 * enqueue-job executor. get() resolves both providers in that order on every call and passes them
 * to LocalEventSyncModule.providesUpdateExecutors. The static create method and the proxy method
 * mirror the constructor and the module call.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Provides update executors.
 */
public final class LocalEventSyncModule_ProvidesUpdateExecutorsFactory implements Factory<List<EventExecutor>> {
    /**
     * Module whose providesUpdateExecutors builds the returned list from the two executors.
     */
    private final LocalEventSyncModule module;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;
    private final Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;

    public LocalEventSyncModule_ProvidesUpdateExecutorsFactory(LocalEventSyncModule module,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        this.module = module;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
        this.localEventEnqueueJobExecutorProvider = localEventEnqueueJobExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Broadcast executor first, then enqueue-job executor, matching the module's parameter
        // order. A null list throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesUpdateExecutors(eventBroadcastExecutorProvider.get(), localEventEnqueueJobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        // Equivalent to the constructor call with the same three arguments.
        return new LocalEventSyncModule_ProvidesUpdateExecutorsFactory(module, eventBroadcastExecutorProvider, localEventEnqueueJobExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesUpdateExecutors}.
     */
    public static List<EventExecutor> proxyProvidesUpdateExecutors(LocalEventSyncModule instance,
        EventBroadcastExecutor eventBroadcastExecutor, LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        // Direct module call with ready executors, so a null list is returned without error.
        return instance.providesUpdateExecutors(eventBroadcastExecutor, localEventEnqueueJobExecutor);
    }
}
