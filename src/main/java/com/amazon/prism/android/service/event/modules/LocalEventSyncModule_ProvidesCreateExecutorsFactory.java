/*
 * Supplies the executor list that LocalEventSyncModule builds for create events. The constructor
 * only stores the module and three providers, so no executor exists until get() runs. get() then
 * takes one instance from each provider and hands all three to providesCreateExecutors. The static
 * create method builds the same factory. The proxy method calls the module directly with instances
 * the caller already holds.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Provides the create executors.
 */
public final class LocalEventSyncModule_ProvidesCreateExecutorsFactory implements Factory<List<EventExecutor>> {
    /**
     * Module whose providesCreateExecutors receives the three resolved executors and returns the
     * list handed back from get().
     */
    private final LocalEventSyncModule module;
    /**
     * Resolved only inside get(), so building this factory does not build the executor.
     */
    private final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;
    private final Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;

    public LocalEventSyncModule_ProvidesCreateExecutorsFactory(LocalEventSyncModule module,
            Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        this.module = module;
        this.addChildUserToDeviceExecutorProvider = addChildUserToDeviceExecutorProvider;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
        this.localEventEnqueueJobExecutorProvider = localEventEnqueueJobExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Java evaluates the arguments left to right, so the providers are asked in the order
        // add-child, broadcast, enqueue-job, and they are asked again on every call. A null list
        // from the module throws NullPointerException with this message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(module.providesCreateExecutors(addChildUserToDeviceExecutorProvider.get(), eventBroadcastExecutorProvider.get(), localEventEnqueueJobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same four arguments in the same order as the constructor and does nothing more
     * than call it.
     */
    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        return new LocalEventSyncModule_ProvidesCreateExecutorsFactory(module, addChildUserToDeviceExecutorProvider, eventBroadcastExecutorProvider, localEventEnqueueJobExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesCreateExecutors}.
     */
    public static List<EventExecutor> proxyProvidesCreateExecutors(LocalEventSyncModule instance,
        AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
        EventBroadcastExecutor eventBroadcastExecutor, LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        // Bypasses the providers and the null check, so a null returned by the module comes back
        // unchanged.
        return instance.providesCreateExecutors(addChildUserToDeviceExecutor, eventBroadcastExecutor, localEventEnqueueJobExecutor);
    }
}
