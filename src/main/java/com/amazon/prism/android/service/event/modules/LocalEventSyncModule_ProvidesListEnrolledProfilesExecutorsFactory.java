/*
 * Supplies the executor list for listing enrolled profiles. The list is built from a single
 * LocalEventEnqueueJobExecutor, and no broadcast executor is passed in. get() resolves that one
 * provider and hands the executor to LocalEventSyncModule.providesListEnrolledProfilesExecutors.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Provides list enrolled profiles executors.
 */
public final class LocalEventSyncModule_ProvidesListEnrolledProfilesExecutorsFactory implements Factory<List<EventExecutor>> {
    private final LocalEventSyncModule module;
    /**
     * The only dependency of this list, resolved on each get() rather than at construction.
     */
    private final Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;

    public LocalEventSyncModule_ProvidesListEnrolledProfilesExecutorsFactory(LocalEventSyncModule module,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        this.module = module;
        this.localEventEnqueueJobExecutorProvider = localEventEnqueueJobExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // A null list from the module throws NullPointerException with this message rather than
        // being injected.
        return Preconditions.checkNotNull(module.providesListEnrolledProfilesExecutors(localEventEnqueueJobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<EventExecutor>> create(LocalEventSyncModule module,
            Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider) {
        // Equivalent to calling the constructor with the same two arguments.
        return new LocalEventSyncModule_ProvidesListEnrolledProfilesExecutorsFactory(module, localEventEnqueueJobExecutorProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesListEnrolledProfilesExecutors}.
     */
    public static List<EventExecutor> proxyProvidesListEnrolledProfilesExecutors(LocalEventSyncModule instance,
        LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        // Calls the module with a caller-held executor, bypassing the provider and the null check.
        return instance.providesListEnrolledProfilesExecutors(localEventEnqueueJobExecutor);
    }
}
