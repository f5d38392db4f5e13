/*
 * Builds AppConfiguration instances for Dagger injection. Each call to get() wraps the default,
 * knob and remote configuration providers in lazies, fetches the MapService immediately, and
 * passes all four to the constructor.
 */
package com.amazon.prism.android.service.configuration;

import com.amazon.prism.android.service.serviceclients.MapService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfiguration_Factory implements Factory<AppConfiguration> {
  private final Provider<DefaultConfiguration> defaultConfigurationProvider;

  private final Provider<KnobConfiguration> knobConfigurationProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<MapService> mapServiceProvider;

  public AppConfiguration_Factory(
      Provider<DefaultConfiguration> defaultConfigurationProvider,
      Provider<KnobConfiguration> knobConfigurationProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<MapService> mapServiceProvider) {
    this.defaultConfigurationProvider = defaultConfigurationProvider;
    this.knobConfigurationProvider = knobConfigurationProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public final AppConfiguration get() {
    // DoubleCheck.lazy waits to create each configuration source until AppConfiguration first
    // calls get() on it, then returns that same instance afterward. Every call here yields a new
    // AppConfiguration with its own empty cache, while the MapService is resolved now.
    return new AppConfiguration(
        DoubleCheck.lazy(defaultConfigurationProvider),
        DoubleCheck.lazy(knobConfigurationProvider),
        DoubleCheck.lazy(remoteConfigurationProvider),
        mapServiceProvider.get());
  }

  /**
   * Returns a new factory holding the four providers; nothing is resolved until get() runs.
   */
  public static Factory<AppConfiguration> create(
      Provider<DefaultConfiguration> defaultConfigurationProvider,
      Provider<KnobConfiguration> knobConfigurationProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<MapService> mapServiceProvider) {
    return new AppConfiguration_Factory(
        defaultConfigurationProvider,
        knobConfigurationProvider,
        remoteConfigurationProvider,
        mapServiceProvider);
  }
}
