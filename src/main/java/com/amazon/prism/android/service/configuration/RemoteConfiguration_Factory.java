/*
 * Creates RemoteConfiguration objects for injection, passing each one the
 * RemoteConfigManagerFactory it reads through.
 */
package com.amazon.prism.android.service.configuration;

import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfiguration_Factory implements Factory<RemoteConfiguration> {
  private final Provider<RemoteConfigManagerFactory> remoteConfigManagerFactoryProvider;

  public RemoteConfiguration_Factory(
      Provider<RemoteConfigManagerFactory> remoteConfigManagerFactoryProvider) {
    this.remoteConfigManagerFactoryProvider = remoteConfigManagerFactoryProvider;
  }

  @Override
  public final RemoteConfiguration get() {
    // Resolves the manager factory from the provider on each get(), so every new
    // RemoteConfiguration receives whatever instance the provider returns at that time.
    return new RemoteConfiguration(remoteConfigManagerFactoryProvider.get());
  }

  public static Factory<RemoteConfiguration> create(
      Provider<RemoteConfigManagerFactory> remoteConfigManagerFactoryProvider) {
    return new RemoteConfiguration_Factory(remoteConfigManagerFactoryProvider);
  }

  /**
   * Builds a RemoteConfiguration directly from a given manager factory, without going through any
   * provider.
   */
  public static RemoteConfiguration newRemoteConfiguration(
      RemoteConfigManagerFactory remoteConfigManagerFactory) {
    return new RemoteConfiguration(remoteConfigManagerFactory);
  }
}
