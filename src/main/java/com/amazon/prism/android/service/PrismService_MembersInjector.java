/*
 * Fills PrismService's two package-private fields, serviceBinder and metricsRecorder, from a pair
 * of Dagger Providers. injectMembers draws one instance from each provider on every call and
 * assigns it through the static helpers. Callers can also use those helpers directly to set a
 * single field.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrismService_MembersInjector implements MembersInjector<PrismService> {
    private final Provider<ServiceBinder> serviceBinderProvider;

    private final Provider<MetricsRecorder> metricsRecorderProvider;

    public PrismService_MembersInjector(Provider<ServiceBinder> serviceBinderProvider,
            Provider<MetricsRecorder> metricsRecorderProvider) {
        this.serviceBinderProvider = serviceBinderProvider;
        this.metricsRecorderProvider = metricsRecorderProvider;
    }

    public static MembersInjector<PrismService> create(Provider<ServiceBinder> serviceBinderProvider,
            Provider<MetricsRecorder> metricsRecorderProvider) {
        return new PrismService_MembersInjector(serviceBinderProvider, metricsRecorderProvider);
    }

    @Override
    public void injectMembers(PrismService instance) {
        // Takes a new value from each provider on every injection; whether it is shared is up to
        // the provider's binding.
        injectServiceBinder(instance, serviceBinderProvider.get());
        injectMetricsRecorder(instance, metricsRecorderProvider.get());
    }

    public static void injectServiceBinder(PrismService instance, Object serviceBinderProvider) {
        // The argument is typed Object and cast here, so a value that is not a ServiceBinder
        // throws ClassCastException.
        instance.serviceBinder = (ServiceBinder) serviceBinderProvider;
    }

    public static void injectMetricsRecorder(PrismService instance, MetricsRecorder metricsRecorderProvider) {
        instance.metricsRecorder = metricsRecorderProvider;
    }
}
