/*
 * Dagger Factory that builds PrismBroadcastEventCreator from providers of the intent action
 * factory and the profile service.
 */
package com.amazon.prism.android.service.event;

import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrismBroadcastEventCreator_Factory implements Factory<PrismBroadcastEventCreator> {
  private final Provider<IntentActionFactory> intentActionFactoryProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  public PrismBroadcastEventCreator_Factory(Provider<IntentActionFactory> intentActionFactoryProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    this.intentActionFactoryProvider = intentActionFactoryProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
  }

  @Override
  public PrismBroadcastEventCreator get() {
    // Each call asks both providers and returns a new creator. Since
    // IntentActionFactory_Factory.get makes a new IntentActionFactory each time, creators share
    // one only if the injected provider reuses it.
    return new PrismBroadcastEventCreator(intentActionFactoryProvider.get(), amazonProfileServiceProvider.get());
  }

  public static Factory<PrismBroadcastEventCreator> create(
      Provider<IntentActionFactory> intentActionFactoryProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider) {
    // Stores the providers without calling them; they are first used in get.
    return new PrismBroadcastEventCreator_Factory(intentActionFactoryProvider, amazonProfileServiceProvider);
  }
}
