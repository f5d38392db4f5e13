/*
 * Fills ProfileService's five package-private dependency fields from Dagger Providers: the profile
 * service client, auth-proof provider, data fetcher, app configuration and metrics recorder.
 * ProfileService.onCreate runs this injection through Deps before any binder call or prompt, since
 * getActiveProfile reads all five fields. injectMembers draws one instance from each provider per
 * call, in declaration order, and assigns it through a static helper. Callers can also use those
 * helpers on their own to set one field, for example with a test double.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileService_MembersInjector implements MembersInjector<ProfileService> {
    /**
     * Each provider is kept as given and is only read when injectMembers runs, not when this
     * injector is built.
     */
    private final Provider<AmazonProfileService> amazonProfileServiceProvider;

    private final Provider<AuthProofProvider> authProofProvider;

    private final Provider<DataFetcher> dataFetcherProvider;

    private final Provider<AppConfiguration> configurationProvider;

    private final Provider<MetricsRecorder> metricsRecorderProvider;

    public ProfileService_MembersInjector(Provider<AmazonProfileService> amazonProfileServiceProvider,
            Provider<AuthProofProvider> authProofProvider, Provider<DataFetcher> dataFetcherProvider,
            Provider<AppConfiguration> configurationProvider,
            Provider<MetricsRecorder> metricsRecorderProvider) {
        this.amazonProfileServiceProvider = amazonProfileServiceProvider;
        this.authProofProvider = authProofProvider;
        this.dataFetcherProvider = dataFetcherProvider;
        this.configurationProvider = configurationProvider;
        this.metricsRecorderProvider = metricsRecorderProvider;
    }

    /**
     * Static factory that passes the five providers to the constructor in the same order.
     */
    public static MembersInjector<ProfileService> create(
            Provider<AmazonProfileService> amazonProfileServiceProvider,
            Provider<AuthProofProvider> authProofProvider,
            Provider<DataFetcher> dataFetcherProvider,
            Provider<AppConfiguration> configurationProvider,
            Provider<MetricsRecorder> metricsRecorderProvider) {
        return new ProfileService_MembersInjector(amazonProfileServiceProvider, authProofProvider,
                dataFetcherProvider, configurationProvider, metricsRecorderProvider);
    }

    @Override
    public void injectMembers(ProfileService instance) {
        // The order of these calls only matters if the providers themselves have side effects;
        // each assignment is independent.
        injectAmazonProfileService(instance, amazonProfileServiceProvider.get());
        injectAuthProofProvider(instance, authProofProvider.get());
        injectDataFetcher(instance, dataFetcherProvider.get());
        injectConfiguration(instance, configurationProvider.get());
        injectMetricsRecorder(instance, metricsRecorderProvider.get());
    }

    public static void injectAmazonProfileService(ProfileService instance,
            AmazonProfileService amazonProfileService) {
        // Assigns the field directly, which works because the field is package-private and this
        // class shares its package.
        instance.amazonProfileService = amazonProfileService;
    }

    public static void injectAuthProofProvider(ProfileService instance,
            AuthProofProvider authProofProvider) {
        instance.authProofProvider = authProofProvider;
    }

    public static void injectDataFetcher(ProfileService instance, DataFetcher dataFetcher) {
        instance.dataFetcher = dataFetcher;
    }

    public static void injectConfiguration(ProfileService instance,
            AppConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static void injectMetricsRecorder(ProfileService instance,
            MetricsRecorder metricsRecorder) {
        instance.metricsRecorder = metricsRecorder;
    }
}
