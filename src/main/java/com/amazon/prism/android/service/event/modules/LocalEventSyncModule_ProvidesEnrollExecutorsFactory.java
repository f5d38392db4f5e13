/*
 * Supplies the executor list for enroll events. It takes the same three executor types as the
 * create factory and uses them in the same order: add-child, broadcast, enqueue-job. The module is
 * free to arrange them differently, because providesEnrollExecutors alone turns them into a list.
 * The constructor stores the providers without resolving them, and each get() pulls one instance
 * from each.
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
 * Provides enroll executors.
 */
public final class LocalEventSyncModule_ProvidesEnrollExecutorsFactory implements Factory<List<EventExecutor>> {
    /**
     * Module instance whose providesEnrollExecutors receives the resolved executors.
     */
    private final LocalEventSyncModule module;
    private final Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;
    private final Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;

    public LocalEventSyncModule_ProvidesEnrollExecutorsFactory(LocalEventSyncModule module,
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
        // Providers are read left to right on every call. Whether the executors are shared between
        // calls depends on how they are bound, which this class does not control. A null list
        // becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providesEnrollExecutors(addChildUserToDeviceExecutorProvider.get(), eventBroadcastExecutorProvider.get(), localEventEnqueueJobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider,
            Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        // Argument order must match the constructor, which has three provider parameters of
        // distinct types, so a mix-up fails to compile.
        return new LocalEventSyncModule_ProvidesEnrollExecutorsFactory(module, addChildUserToDeviceExecutorProvider, eventBroadcastExecutorProvider, localEventEnqueueJobExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesEnrollExecutors}.
     */
    public static List<EventExecutor> proxyProvidesEnrollExecutors(LocalEventSyncModule instance,
        AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
        EventBroadcastExecutor eventBroadcastExecutor, LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        // Calls the module directly, so neither the providers nor the null check take part.
        return instance.providesEnrollExecutors(addChildUserToDeviceExecutor, eventBroadcastExecutor, localEventEnqueueJobExecutor);
    }
}
