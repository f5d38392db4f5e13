/*
 * Builds MapService objects for dependency injection. It pulls an account manager, a token
 * manager, an actor manager and a Context from four providers and passes them to the MapService
 * constructor. Callers can use the constructor or the static create method; both only store the
 * providers, and nothing is resolved until get() runs.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.TokenManagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapService_Factory implements Factory<MapService> {
  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<TokenManagement> mapTokenManagerProvider;

  private final Provider<MAPActorManager> mapActorManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls none of them, so creating this factory never creates the
   * four dependencies.
   */
  public MapService_Factory(Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<TokenManagement> mapTokenManagerProvider,
      Provider<MAPActorManager> mapActorManagerProvider, Provider<Context> contextProvider) {
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.mapTokenManagerProvider = mapTokenManagerProvider;
    this.mapActorManagerProvider = mapActorManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapService get() {
    // Each call asks every provider again and constructs a new MapService, so nothing is cached
    // here. The argument order must match the MapService constructor's parameter order.
    return new MapService(mapAccountManagerProvider.get(), mapTokenManagerProvider.get(),
        mapActorManagerProvider.get(), contextProvider.get());
  }

  public static Factory<MapService> create(
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<TokenManagement> mapTokenManagerProvider,
      Provider<MAPActorManager> mapActorManagerProvider, Provider<Context> contextProvider) {
    return new MapService_Factory(mapAccountManagerProvider, mapTokenManagerProvider, mapActorManagerProvider, contextProvider);
  }
}
