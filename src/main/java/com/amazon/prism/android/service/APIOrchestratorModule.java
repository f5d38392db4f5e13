/*
 * Dagger module that builds APIOrchestrator from its six dependencies, and also offers it wrapped
 * in an RxJava Observable that creates it off the main thread.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.access.ChildDataAccessAuthorizer;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.local.LocalEventSyncHandler;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Module
public abstract class APIOrchestratorModule {
  /**
   * Each Lazy is resolved at once with get(), so laziness only delays obtaining the dependencies
   * until this method runs.
   */
  @Provides
  static APIOrchestrator provideApiOrchestrator(Lazy<DataFetcher> dataFetcher,
      Lazy<MetricsRecorder> metricsRecorder, Lazy<LocalEventSyncHandler> localEventSyncHandler,
      Lazy<ChildDataAccessAuthorizer> childDataAccessAuthorizer,
      Lazy<PrismEventContextProvider> prismEventContextProviderLazy, Lazy<AppConfiguration> appConfigurationLazy) {
    return new APIOrchestrator(
        dataFetcher.get(),
        metricsRecorder.get(),
        localEventSyncHandler.get(),
        childDataAccessAuthorizer.get(),
        prismEventContextProviderLazy.get(),
        appConfigurationLazy.get()
    );
  }

  /**
   * fromCallable defers apiOrchestrator.get() until subscription; creation runs on the io
   * scheduler and the result is delivered on the Android main thread. Repeated subscriptions reuse
   * one instance, since a Dagger Lazy returns the same value on each get().
   */
  @Provides
  static Observable<APIOrchestrator> provideApiOrchestratorObservable(
      Lazy<APIOrchestrator> apiOrchestrator) {
    return Observable
        .fromCallable(apiOrchestrator::get)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
