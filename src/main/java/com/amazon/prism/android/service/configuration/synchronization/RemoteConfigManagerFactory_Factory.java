/*
 * Dagger factory that builds a new RemoteConfigManagerFactory on each get() from a provided
 * decorator and Context; create() only stores the providers.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerFactory_Factory implements Factory<RemoteConfigManagerFactory> {
  private final Provider<RemoteConfigManagerDecorator> decoratorProvider;

  private final Provider<Context> contextProvider;

  public RemoteConfigManagerFactory_Factory(Provider<RemoteConfigManagerDecorator> decoratorProvider,
      Provider<Context> contextProvider) {
    this.decoratorProvider = decoratorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigManagerFactory get() {
    // Each new instance starts with its own empty manager field, so it performs its own first-use
    // lookup.
    return new RemoteConfigManagerFactory(decoratorProvider.get(), contextProvider.get());
  }

  public static Factory<RemoteConfigManagerFactory> create(
      Provider<RemoteConfigManagerDecorator> decoratorProvider, Provider<Context> contextProvider) {
    return new RemoteConfigManagerFactory_Factory(decoratorProvider, contextProvider);
  }
}
