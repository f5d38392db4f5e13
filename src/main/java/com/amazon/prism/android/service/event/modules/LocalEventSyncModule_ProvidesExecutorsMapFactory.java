/*
 * Assembles the map from EventType to executor lists out of five per-event lists: create, update,
 * enroll, unenroll and list-enrolled. Each get() resolves all five providers and passes the lists
 * by position to LocalEventSyncModule.providesExecutorsMap, which decides the keys. The resulting
 * map type matches the first input of LocalEventSyncModule_ProvidesExecutorsFactoryFactory.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the event executors map.
 */
public final class LocalEventSyncModule_ProvidesExecutorsMapFactory implements Factory<Map<EventType, List<EventExecutor>>> {
    private final LocalEventSyncModule module;
    /**
     * All five list providers share the type Provider<List<EventExecutor>>. The compiler therefore
     * cannot catch two of them passed in swapped order: only the position in the constructor ties
     * each list to its event kind.
     */
    private final Provider<List<EventExecutor>> createEventExecutorsProvider;
    private final Provider<List<EventExecutor>> updateEventExecutorsProvider;
    private final Provider<List<EventExecutor>> enrollEventExecutorsProvider;
    private final Provider<List<EventExecutor>> unEnrollEventExecutorsProvider;
    private final Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider;

    public LocalEventSyncModule_ProvidesExecutorsMapFactory(LocalEventSyncModule module,
            Provider<List<EventExecutor>> createEventExecutorsProvider,
            Provider<List<EventExecutor>> updateEventExecutorsProvider,
            Provider<List<EventExecutor>> enrollEventExecutorsProvider,
            Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
            Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider) {
        this.module = module;
        this.createEventExecutorsProvider = createEventExecutorsProvider;
        this.updateEventExecutorsProvider = updateEventExecutorsProvider;
        this.enrollEventExecutorsProvider = enrollEventExecutorsProvider;
        this.unEnrollEventExecutorsProvider = unEnrollEventExecutorsProvider;
        this.listEnrolledEventExecutorsProvider = listEnrolledEventExecutorsProvider;
    }

    @Override
    public Map<EventType, List<EventExecutor>> get() {
        // Resolves the five lists in the order create, update, enroll, unenroll, list-enrolled, so
        // all five lists are built even if only one event kind is later used. A null map throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesExecutorsMap(createEventExecutorsProvider.get(), updateEventExecutorsProvider.get(), enrollEventExecutorsProvider.get(), unEnrollEventExecutorsProvider.get(), listEnrolledEventExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Map<EventType, List<EventExecutor>>> create(LocalEventSyncModule module,
            Provider<List<EventExecutor>> createEventExecutorsProvider,
            Provider<List<EventExecutor>> updateEventExecutorsProvider,
            Provider<List<EventExecutor>> enrollEventExecutorsProvider,
            Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
            Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider) {
        // Same positional order as the constructor. Swapping two arguments compiles, but it would
        // pair executor lists with the wrong parameters of providesExecutorsMap.
        return new LocalEventSyncModule_ProvidesExecutorsMapFactory(module, createEventExecutorsProvider, updateEventExecutorsProvider, enrollEventExecutorsProvider, unEnrollEventExecutorsProvider, listEnrolledEventExecutorsProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesExecutorsMap}.
     */
    public static Map<EventType, List<EventExecutor>> proxyProvidesExecutorsMap(LocalEventSyncModule instance,
        List<EventExecutor> createEventExecutors, List<EventExecutor> updateEventExecutors,
        List<EventExecutor> enrollEventExecutors, List<EventExecutor> unEnrollEventExecutors,
        List<EventExecutor> listEnrolledEventExecutors) {
        // Direct call with ready lists in the same positional order, without the null check.
        return instance.providesExecutorsMap(createEventExecutors, updateEventExecutors, enrollEventExecutors, unEnrollEventExecutors, listEnrolledEventExecutors);
    }
}
