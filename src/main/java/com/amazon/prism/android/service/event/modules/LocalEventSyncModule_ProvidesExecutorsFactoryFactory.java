/*
 * Builds the EventExecutorsFactory from two inputs: the map from EventType to executor lists, and
 * a default executor list. get() resolves the map provider first and the list provider second. It
 * then lets LocalEventSyncModule.providesExecutorsFactory combine them. The map type matches what
 * LocalEventSyncModule_ProvidesExecutorsMapFactory returns.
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

/**
 * Provides the event executors factory.
 */
public final class LocalEventSyncModule_ProvidesExecutorsFactoryFactory implements Factory<EventExecutorsFactory> {
    private final LocalEventSyncModule module;
    private final Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider;
    /**
     * Any List<EventExecutor> binding fits this type. Which list arrives here is fixed by whoever
     * builds the factory, and nothing in this class checks it.
     */
    private final Provider<List<EventExecutor>> defaultListenersProvider;

    public LocalEventSyncModule_ProvidesExecutorsFactoryFactory(LocalEventSyncModule module,
            Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
            Provider<List<EventExecutor>> defaultListenersProvider) {
        this.module = module;
        this.executorsMapProvider = executorsMapProvider;
        this.defaultListenersProvider = defaultListenersProvider;
    }

    @Override
    public EventExecutorsFactory get() {
        // A null factory from the module triggers NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesExecutorsFactory(executorsMapProvider.get(), defaultListenersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventExecutorsFactory> create(LocalEventSyncModule module,
            Provider<Map<EventType, List<EventExecutor>>> executorsMapProvider,
            Provider<List<EventExecutor>> defaultListenersProvider) {
        return new LocalEventSyncModule_ProvidesExecutorsFactoryFactory(module, executorsMapProvider, defaultListenersProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesExecutorsFactory}.
     */
    public static EventExecutorsFactory proxyProvidesExecutorsFactory(LocalEventSyncModule instance,
        Map<EventType, List<EventExecutor>> executorsMap, List<EventExecutor> defaultListeners) {
        // Passes caller-held arguments straight through, skipping the providers and the null
        // check.
        return instance.providesExecutorsFactory(executorsMap, defaultListeners);
    }
}
