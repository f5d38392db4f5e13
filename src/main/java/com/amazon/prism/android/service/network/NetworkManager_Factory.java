/*
 * Supplies NetworkManager instances built around a ConnectivityManager. The instance path asks the
 * provider on each get(); the static newNetworkManager takes the manager directly.
 */
package com.amazon.prism.android.service.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkManager_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkManager get() {
    // A new NetworkManager is made on every call, with a ConnectivityManager fetched from the
    // provider at that moment.
    return new NetworkManager(connectivityManagerProvider.get());
  }

  public static Factory<NetworkManager> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkManager_Factory(connectivityManagerProvider);
  }

  /**
   * Builds without a provider; despite its name, the parameter is the ConnectivityManager itself.
   */
  public static NetworkManager newNetworkManager(ConnectivityManager connectivityManagerProvider) {
    return new NetworkManager(connectivityManagerProvider);
  }
}
