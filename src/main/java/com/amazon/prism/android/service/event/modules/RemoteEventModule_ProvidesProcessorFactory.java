/*
 * Supplies the EventProcessor as a Factory. Each get() draws an EventExecutorsFactory, a
 * MetricsRecorder and an AmazonProfileService from three providers and passes them to
 * providesProcessor, which builds a new EventProcessor. A null result becomes a
 * NullPointerException with the given message. Nothing is cached here, so whether one processor is
 * shared depends on how this factory is used, not on this class.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesProcessorFactory implements Factory<EventProcessor> {
    private final RemoteEventModule module;
    /**
     * Yields the executors factory, the only path by which the processor reaches the per-event
     * chains.
     */
    private final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider;
    private final Provider<MetricsRecorder> metricsRecorderProvider;
    private final Provider<AmazonProfileService> amazonProfileServiceProvider;

    public RemoteEventModule_ProvidesProcessorFactory(final RemoteEventModule module,
                                                      final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
                                                      final Provider<MetricsRecorder> metricsRecorderProvider,
                                                      final Provider<AmazonProfileService> amazonProfileServiceProvider) {
        // Only stores the providers; the executors factory and the services are requested at get()
        // time, not at construction.
        this.module = module;
        this.eventExecutorsFactoryProvider = eventExecutorsFactoryProvider;
        this.metricsRecorderProvider = metricsRecorderProvider;
        this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    }

    @Override
    public EventProcessor get() {
        // The providers are called left to right: executors factory, then metrics recorder, then
        // profile service.
        return Preconditions.checkNotNull(
                module.providesProcessor(eventExecutorsFactoryProvider.get(), metricsRecorderProvider.get(), amazonProfileServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor; the three provider types differ, so a wrong order
     * fails to compile.
     */
    public static Factory<EventProcessor> create(final RemoteEventModule module,
                                                 final Provider<EventExecutorsFactory> eventExecutorsFactoryProvider,
                                                 final Provider<MetricsRecorder> metricsRecorderProvider,
                                                 final Provider<AmazonProfileService> amazonProfileServiceProvider) {
        return new RemoteEventModule_ProvidesProcessorFactory(module, eventExecutorsFactoryProvider, metricsRecorderProvider, amazonProfileServiceProvider);
    }

    /**
     * Calls the module directly with ready objects, skipping the providers and the null check.
     */
    public static EventProcessor proxyProvidesProcessor(final RemoteEventModule instance,
                                                        final EventExecutorsFactory factory,
                                                        final MetricsRecorder metricsRecorder,
                                                        final AmazonProfileService service) {
        return instance.providesProcessor(factory, metricsRecorder, service);
    }
}
