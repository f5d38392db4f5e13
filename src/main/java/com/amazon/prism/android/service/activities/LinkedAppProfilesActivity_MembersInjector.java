/*
 * Assigns the four dependencies of LinkedAppProfilesActivity. The constructor or create stores one
 * provider per dependency, and injectMembers takes one instance from each provider and writes it
 * into the activity's package-private field.
 */
package com.amazon.prism.android.service.activities;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.AuthProofProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's MembersInjector interface exposes this through injectMembers, so the activity's fields
 * are set from outside the activity.
 */
public final class LinkedAppProfilesActivity_MembersInjector implements MembersInjector<LinkedAppProfilesActivity> {
    private final Provider<AppConfiguration> configurationProvider;

    private final Provider<AuthProofProvider> authProofProvider;

    private final Provider<DataFetcher> dataFetcherProvider;

    private final Provider<MetricsRecorder> metricsRecorderProvider;

    /**
     * Only stores the providers; no instance is requested until injectMembers runs.
     */
    public LinkedAppProfilesActivity_MembersInjector(Provider<AppConfiguration> configurationProvider, Provider<AuthProofProvider> authProofProvider, Provider<DataFetcher> dataFetcherProvider, Provider<MetricsRecorder> metricsRecorderProvider) {

        this.configurationProvider = configurationProvider;

        this.authProofProvider = authProofProvider;

        this.dataFetcherProvider = dataFetcherProvider;

        this.metricsRecorderProvider = metricsRecorderProvider;
    }

    /**
     * Factory equivalent to the constructor; it returns the interface type.
     */
    public static MembersInjector<LinkedAppProfilesActivity> create(Provider<AppConfiguration> configurationProvider, Provider<AuthProofProvider> authProofProvider, Provider<DataFetcher> dataFetcherProvider, Provider<MetricsRecorder> metricsRecorderProvider) {

        return new LinkedAppProfilesActivity_MembersInjector(configurationProvider, authProofProvider, dataFetcherProvider, metricsRecorderProvider);
    }

    /**
     * Calls get() on every provider each time it runs, so whether an injection gets a new or a
     * shared instance depends on how each provider is bound.
     */
    @Override
    public void injectMembers(LinkedAppProfilesActivity instance) {
        injectConfiguration(instance, configurationProvider.get());
        injectAuthProofProvider(instance, authProofProvider.get());
        injectDataFetcher(instance, dataFetcherProvider.get());
        injectMetricsRecorder(instance, metricsRecorderProvider.get());
    }

    /**
     * Static setters let one field be assigned without building an injector; each overwrites
     * whatever the field held.
     */
    public static void injectConfiguration(LinkedAppProfilesActivity instance, AppConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static void injectAuthProofProvider(LinkedAppProfilesActivity instance, AuthProofProvider authProofProvider) {
        instance.authProofProvider = authProofProvider;
    }

    public static void injectDataFetcher(LinkedAppProfilesActivity instance, DataFetcher dataFetcher) {
        instance.dataFetcher = dataFetcher;
    }

    public static void injectMetricsRecorder(LinkedAppProfilesActivity instance, MetricsRecorder metricsRecorder) {
        instance.metricsRecorder = metricsRecorder;
    }
}
