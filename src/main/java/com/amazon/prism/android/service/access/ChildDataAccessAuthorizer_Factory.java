/*
 * Dagger factory for ChildDataAccessAuthorizer; sharing its package lets it call the
 * package-private constructor. get() reads the configuration from the provider each time and
 * returns a new authorizer, while newChildDataAccessAuthorizer builds one from a given
 * configuration.
 */
package com.amazon.prism.android.service.access;

import com.amazon.prism.android.service.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildDataAccessAuthorizer_Factory
    implements Factory<ChildDataAccessAuthorizer> {
  private final Provider<AppConfiguration> configurationProvider;

  public ChildDataAccessAuthorizer_Factory(Provider<AppConfiguration> provider) {
    this.configurationProvider = provider;
  }

  public final ChildDataAccessAuthorizer get() {
    return newChildDataAccessAuthorizer(this.configurationProvider.get());
  }

  public static Factory<ChildDataAccessAuthorizer> create(Provider<AppConfiguration> provider) {
    return new ChildDataAccessAuthorizer_Factory(provider);
  }

  public static ChildDataAccessAuthorizer newChildDataAccessAuthorizer(AppConfiguration appConfiguration) {
    return new ChildDataAccessAuthorizer(appConfiguration);
  }
}
