/*
 * Builds the EventProcessor from three inputs: the EventExecutorsFactory, a MetricsRecorder and an
 * AmazonProfileService. The EventExecutorsFactory type matches what
 * LocalEventSyncModule_ProvidesExecutorsFactoryFactory returns. So resolving a processor through
 * get() can pull in the map and executor factories behind that provider. The static create method
 * and the proxy method offer the same construction without and with ready instances.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the event processor.
 */
public final class LocalEventSyncModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
    private final LocalEventSyncModule module;
    /**
     * Its get() may trigger building the whole executor map, depending on how this provider is
     * bound.
     */
    private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;
    private final Provider<MetricsRecorder> metricsRecorderProvider;
    private final Provider<AmazonProfileService> amazonProfileServiceProvider;

    public LocalEventSyncModule_ProvidesProcessorFactory(LocalEventSyncModule module,
            Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
            Provider<MetricsRecorder> metricsRecorderProvider,
            Provider<AmazonProfileService> amazonProfileServiceProvider) {
        this.module = module;
        this.eventExecutorsFactoryProvider = eventExecutorsFactoryProvider;
        this.metricsRecorderProvider = metricsRecorderProvider;
        this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    }

    @Override
    public EventProcessor get() {
        // Providers are asked in the order executors factory, metrics recorder, profile service. A
        // null processor from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesProcessor(eventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventProcessor> create(LocalEventSyncModule module,
            Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
            Provider<MetricsRecorder> metricsRecorderProvider,
            Provider<AmazonProfileService> amazonProfileServiceProvider) {
        // Argument order matches the constructor. The three provider types differ, so a mismatch
        // fails to compile.
        return new LocalEventSyncModule_ProvidesProcessorFactory(module, eventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
    }

    /**
     * Proxy method to supply parameters to {@link LocalEventSyncModule#providesProcessor}.
     */
    public static EventProcessor proxyProvidesProcessor(LocalEventSyncModule instance,
        EventExecutorsFactory eventExecutorsFactory, MetricsRecorder metricsRecorder,
        AmazonProfileService amazonProfileService) {
        // Calls the module with already-built instances, skipping the providers and the null
        // check.
        return instance.providesProcessor(eventExecutorsFactory, metricsRecorder, amazonProfileService);
    }
}
