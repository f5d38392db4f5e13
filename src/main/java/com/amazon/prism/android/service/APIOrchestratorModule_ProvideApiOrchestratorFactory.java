/*
 * Dagger Factory that supplies APIOrchestrator instances on demand from a Provider for each of the
 * six dependencies. On each get() it wraps every Provider in a DoubleCheck lazy and hands them to
 * APIOrchestratorModule.provideApiOrchestrator. That module method resolves each Lazy at once and
 * calls new, so each get() builds a fresh orchestrator from whatever the providers return at that
 * moment. create is the static way to build the factory, and proxyProvideApiOrchestrator calls the
 * module method directly with Lazy values supplied by the caller.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.access.ChildDataAccessAuthorizer;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.local.LocalEventSyncHandler;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIOrchestratorModule_ProvideApiOrchestratorFactory
    implements Factory<APIOrchestrator> {
  /**
   * Providers are stored unresolved; nothing is obtained from them until get() runs.
   */
  private final Provider<DataFetcher> dataFetcherProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<LocalEventSyncHandler> localEventSyncHandlerProvider;

  private final Provider<ChildDataAccessAuthorizer> childDataAccessAuthorizerProvider;

  private final Provider<PrismEventContextProvider> prismEventContextProviderLazyProvider;

  private final Provider<AppConfiguration> appConfigurationLazyProvider;

  public APIOrchestratorModule_ProvideApiOrchestratorFactory(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<LocalEventSyncHandler> localEventSyncHandlerProvider,
      Provider<ChildDataAccessAuthorizer> childDataAccessAuthorizerProvider,
      Provider<PrismEventContextProvider> prismEventContextProviderLazyProvider,
      Provider<AppConfiguration> appConfigurationLazyProvider
  ) {
    this.dataFetcherProvider = dataFetcherProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.localEventSyncHandlerProvider = localEventSyncHandlerProvider;
    this.childDataAccessAuthorizerProvider = childDataAccessAuthorizerProvider;
    this.prismEventContextProviderLazyProvider = prismEventContextProviderLazyProvider;
    this.appConfigurationLazyProvider = appConfigurationLazyProvider;
  }

  /**
   * A null result from the module method fails here with a NullPointerException carrying the given
   * message, so callers of get() never receive null.
   */
  @Override
  public final APIOrchestrator get() {
    // New DoubleCheck wrappers are made on every call, so their memoization does not carry over
    // between get() calls.
    return Preconditions.checkNotNull(
        APIOrchestratorModule.provideApiOrchestrator(
          DoubleCheck.lazy(dataFetcherProvider),
          DoubleCheck.lazy(metricsRecorderProvider),
          DoubleCheck.lazy(localEventSyncHandlerProvider),
          DoubleCheck.lazy(childDataAccessAuthorizerProvider),
          DoubleCheck.lazy(prismEventContextProviderLazyProvider),
          DoubleCheck.lazy(appConfigurationLazyProvider)
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static Factory<APIOrchestrator> create(
      Provider<DataFetcher> dataFetcherProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<LocalEventSyncHandler> localEventSyncHandlerProvider,
      Provider<ChildDataAccessAuthorizer> childDataAccessAuthorizerProvider,
      Provider<PrismEventContextProvider> prismEventContextProviderLazyProvider,
      Provider<AppConfiguration> appConfigurationLazyProvider
  ) {
    return new APIOrchestratorModule_ProvideApiOrchestratorFactory(
        dataFetcherProvider,
        metricsRecorderProvider,
        localEventSyncHandlerProvider,
        childDataAccessAuthorizerProvider,
        prismEventContextProviderLazyProvider,
        appConfigurationLazyProvider
    );
  }

  /**
   * Passes the caller's Lazy values straight through and skips the null check that get() performs,
   * returning whatever the module method returns.
   */
  public static APIOrchestrator proxyProvideApiOrchestrator(
      Lazy<DataFetcher> dataFetcher,
      Lazy<MetricsRecorder> metricsRecorder,
      Lazy<LocalEventSyncHandler> localEventSyncHandler,
      Lazy<ChildDataAccessAuthorizer> childDataAccessAuthorizer,
      Lazy<PrismEventContextProvider> prismEventContextProviderLazy,
      Lazy<AppConfiguration> appConfigurationLazy
  ) {
    return APIOrchestratorModule.provideApiOrchestrator(
      dataFetcher,
      metricsRecorder,
      localEventSyncHandler,
      childDataAccessAuthorizer,
      prismEventContextProviderLazy,
      appConfigurationLazy
    );
  }
}
