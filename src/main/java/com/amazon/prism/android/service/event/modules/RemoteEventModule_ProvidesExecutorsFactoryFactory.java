/*
 * Supplies the EventExecutorsFactory as a Factory. Each get() asks one provider for the
 * EventType-to-chain map and another for the default list, then passes both to
 * providesExecutorsFactory, which builds a new EventExecutorsFactory. A null result becomes a
 * NullPointerException with the given message. Nothing is cached, so every get() builds a new map,
 * a new default list and a new factory, unless the providers themselves reuse results.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesExecutorsFactoryFactory implements Factory<EventExecutorsFactory> {
    private final RemoteEventModule module;
    /**
     * Yields the per-type map, which holds only the update, enroll, unenroll and delete chains.
     */
    private final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider;
    /**
     * Yields the default chain, kept separate from the map.
     */
    private final Provider<List<EventExecutor>> defaultExecutorsProvider;

    public RemoteEventModule_ProvidesExecutorsFactoryFactory(RemoteEventModule module,
                                                             Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
                                                             Provider<List<EventExecutor>> defaultExecutorsProvider) {
        this.module = module;
        this.executorsMapProvider = executorsMapProvider;
        this.defaultExecutorsProvider = defaultExecutorsProvider;
    }

    @Override
    public EventExecutorsFactory get() {
        // The map provider is called before the default provider, following Java's left-to-right
        // argument evaluation.
        return Preconditions.checkNotNull(
                module.providesExecutorsFactory(executorsMapProvider.get(), defaultExecutorsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor. The two provider types differ, so swapping them fails
     * to compile.
     */
    public static Factory<EventExecutorsFactory> create(final RemoteEventModule module,
                                                        final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
                                                        final Provider<List<EventExecutor>> defaultExecutorsProvider) {
        return new RemoteEventModule_ProvidesExecutorsFactoryFactory(module, executorsMapProvider, defaultExecutorsProvider);
    }

    /**
     * Calls the module directly with a ready map and list, skipping the providers and the null
     * check.
     */
    public static EventExecutorsFactory proxyProvidesExecutorsFactory(final RemoteEventModule instance,
                                                                      final Map<EventType, List<EventExecutor>> map,
                                                                      final List<EventExecutor> defaultExecutors) {
        return instance.providesExecutorsFactory(map, defaultExecutors);
    }
}
