/*
 * Supplies the executor list for unenroll events. get() resolves fixActiveProfileExecutorProvider,
 * then the broadcast provider, then the enqueue-job provider. It passes the three executors to
 * LocalEventSyncModule.providesUnEnrollExecutors. Unlike the create and enroll factories, this one
 * takes no AddChildUserToDeviceExecutor. The constructor only stores the providers, so executors
 * are created per get() call as their bindings allow.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Provides unenroll executors.
 */
public final class LocalEventSyncModule_ProvidesUnEnrollExecutorsFactory implements Factory<List<EventExecutor>> {
    /**
     * Module whose providesUnEnrollExecutors turns the three resolved executors into the returned
     * list.
     */
    private final LocalEventSyncModule module;
    /**
     * Appears as the first argument to providesUnEnrollExecutors, and no other factory in this
     * package takes this executor type.
     */
    private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;
    private final Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;

    public LocalEventSyncModule_ProvidesUnEnrollExecutorsFactory(LocalEventSyncModule module,
            Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        this.module = module;
        this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
        this.localEventEnqueueJobExecutorProvider = localEventEnqueueJobExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Arguments are evaluated left to right, matching the field order above. A null list
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesUnEnrollExecutors(fixActiveProfileExecutorProvider.get(), eventBroadcastExecutorProvider.get(), localEventEnqueueJobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        // Same argument order as the constructor, and each provider type is distinct.
        return new LocalEventSyncModule_ProvidesUnEnrollExecutorsFactory(module, fixActiveProfileExecutorProvider, eventBroadcastExecutorProvider, localEventEnqueueJobExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesUnEnrollExecutors}.
     */
    public static List<EventExecutor> proxyProvidesUnEnrollExecutors(LocalEventSyncModule instance,
        FixActiveProfileExecutor fixActiveProfileExecutor,
        EventBroadcastExecutor eventBroadcastExecutor, LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        // Passes caller-held executors straight to the module with no null check on the result.
        return instance.providesUnEnrollExecutors(fixActiveProfileExecutor, eventBroadcastExecutor, localEventEnqueueJobExecutor);
    }
}
