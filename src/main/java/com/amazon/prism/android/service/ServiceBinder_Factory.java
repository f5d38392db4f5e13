/*
 * Dagger factory that builds ServiceBinder from a provider of the orchestrator observable. Every
 * get() call fetches the observable from the provider and constructs a new ServiceBinder, and each
 * of those subscribes through its own toFuture call.
 */
package com.amazon.prism.android.service;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class ServiceBinder_Factory
    implements Factory<ServiceBinder> {
  private final Provider<Observable<APIOrchestrator>> apiOrchestratorObservableProvider;

  public ServiceBinder_Factory(Provider<Observable<APIOrchestrator>> provider) {
    this.apiOrchestratorObservableProvider = provider;
  }

  public final ServiceBinder get() {
    return newServiceBinder(this.apiOrchestratorObservableProvider.get());
  }

  public static Factory<ServiceBinder> create(Provider<Observable<APIOrchestrator>> provider) {
    return new ServiceBinder_Factory(provider);
  }

  public static ServiceBinder newServiceBinder(Observable<APIOrchestrator> observable) {
    return new ServiceBinder(observable);
  }
}
