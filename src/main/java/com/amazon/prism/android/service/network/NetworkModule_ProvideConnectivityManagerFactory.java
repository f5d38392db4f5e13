/*
 * Dagger factory that gets a Context from its provider on every get and passes it to
 * NetworkModule.provideConnectivityManager. create builds the factory from that Context provider.
 */
package com.amazon.prism.android.service.network;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // If the module returns a null ConnectivityManager, this throws NullPointerException with the
    // message shown instead of handing null on.
    return Preconditions.checkNotNull(NetworkModule.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(contextProvider);
  }
}
