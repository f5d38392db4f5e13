/*
 * Supplies the EventType-to-chain map as a Factory. It holds the module and four providers of
 * executor lists, and each get() draws one list from each provider and passes them to
 * providesExecutorsMap, which stores them under the update, enroll, unenroll and delete keys. The
 * result is checked for null, so a null map becomes a NullPointerException with the given message.
 * Nothing is cached, so each get() yields a new HashMap.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesExecutorsMapFactory implements Factory<Map<EventType, List<EventExecutor>>> {

    private final RemoteEventModule module;
    /**
     * All four list providers share the type Provider<List<EventExecutor>>, so the compiler cannot
     * catch a swap. Only the field and argument order ties each provider to its EventType.
     */
    private final Provider<List<EventExecutor>> updateEventExecutorsProvider;
    private final Provider<List<EventExecutor>> enrollEventExecutorsProvider;
    private final Provider<List<EventExecutor>> unEnrollEventExecutorsProvider;
    private final Provider<List<EventExecutor>> deleteEventExecutorsProvider;

    public RemoteEventModule_ProvidesExecutorsMapFactory(final RemoteEventModule module,
                                                         final Provider<List<EventExecutor>> updateEventExecutorsProvider,
                                                         final Provider<List<EventExecutor>> enrollEventExecutorsProvider,
                                                         final Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
                                                         final Provider<List<EventExecutor>> deleteEventExecutorsProvider) {
        // Assignments follow parameter order; a transposed pair here would store one event's chain
        // under another event's key without any compile error.
        this.module = module;
        this.updateEventExecutorsProvider = updateEventExecutorsProvider;
        this.enrollEventExecutorsProvider = enrollEventExecutorsProvider;
        this.unEnrollEventExecutorsProvider = unEnrollEventExecutorsProvider;
        this.deleteEventExecutorsProvider = deleteEventExecutorsProvider;
    }

    @Override
    public Map<EventType, List<EventExecutor>> get() {
        // The order of these arguments decides the keys: first update, then enroll, then unenroll,
        // then delete. For example, swapping the second and third calls would map ENROLL_PROFILE
        // to the six-entry unenroll chain.
        return Preconditions.checkNotNull(
                module.providesExecutorsMap(updateEventExecutorsProvider.get(), enrollEventExecutorsProvider.get(),
                        unEnrollEventExecutorsProvider.get(), deleteEventExecutorsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, with the same same-type, order-sensitive list
     * providers, so callers must keep the update, enroll, unenroll, delete order.
     */
    public static Factory<Map<EventType, List<EventExecutor>>> create(final RemoteEventModule module,
                                                                      final Provider<List<EventExecutor>> updateEventExecutorsProvider,
                                                                      final Provider<List<EventExecutor>> enrollEventExecutorsProvider,
                                                                      final Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
                                                                      final Provider<List<EventExecutor>> deleteEventExecutorsProvider) {
        return new RemoteEventModule_ProvidesExecutorsMapFactory(module, updateEventExecutorsProvider, enrollEventExecutorsProvider,
                unEnrollEventExecutorsProvider, deleteEventExecutorsProvider);
    }

    /**
     * Calls the module directly with ready lists, skipping the providers and the null check;
     * argument position still decides each list's key.
     */
    public static Map<EventType, List<EventExecutor>> proxyProvidesExecutorsMap(final RemoteEventModule instance,
                                                                                final List<EventExecutor> update,
                                                                                final List<EventExecutor> enroll,
                                                                                final List<EventExecutor> unEnroll,
                                                                                final List<EventExecutor> delete) {
        return instance.providesExecutorsMap(update, enroll, unEnroll, delete);
    }
}
