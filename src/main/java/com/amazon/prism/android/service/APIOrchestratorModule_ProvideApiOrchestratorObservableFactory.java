/*
 * Dagger factory that supplies an Observable of APIOrchestrator. It gets the Observable from
 * APIOrchestratorModule's provider method, handing that method a Lazy built over the injected
 * APIOrchestrator provider. create is the static way to build the factory from that provider.
 */
package com.amazon.prism.android.service;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class APIOrchestratorModule_ProvideApiOrchestratorObservableFactory
    implements Factory<Observable<APIOrchestrator>> {
  private final Provider<APIOrchestrator> apiOrchestratorProvider;

  public APIOrchestratorModule_ProvideApiOrchestratorObservableFactory(
      Provider<APIOrchestrator> apiOrchestratorProvider) {
    this.apiOrchestratorProvider = apiOrchestratorProvider;
  }

  @Override
  public Observable<APIOrchestrator> get() {
    // DoubleCheck.lazy defers building the orchestrator until the Lazy is first read. The module
    // method runs on each get, and a null result throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(APIOrchestratorModule.provideApiOrchestratorObservable(DoubleCheck.lazy(apiOrchestratorProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<APIOrchestrator>> create(
      Provider<APIOrchestrator> apiOrchestratorProvider) {
    return new APIOrchestratorModule_ProvideApiOrchestratorObservableFactory(apiOrchestratorProvider);
  }
}
