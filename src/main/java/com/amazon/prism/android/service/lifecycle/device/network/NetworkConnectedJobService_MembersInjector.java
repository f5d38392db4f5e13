/*
 * Dagger members injector for NetworkConnectedJobService. injectMembers wraps each stored provider
 * in DoubleCheck.lazy and writes the resulting Lazy into the service's package-visible fields. The
 * two static methods set those fields directly from Lazy values the caller already holds.
 */
package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NetworkConnectedJobService_MembersInjector implements MembersInjector<NetworkConnectedJobService> {
  private final Provider<NetworkStateChangedHandler> networkStateChangedHandlerLazyProvider;

  private final Provider<MetricsRecorder> metricsRecorderLazyProvider;

  public NetworkConnectedJobService_MembersInjector(
      Provider<NetworkStateChangedHandler> networkStateChangedHandlerLazyProvider,
      Provider<MetricsRecorder> metricsRecorderLazyProvider) {
    this.networkStateChangedHandlerLazyProvider = networkStateChangedHandlerLazyProvider;
    this.metricsRecorderLazyProvider = metricsRecorderLazyProvider;
  }

  public static MembersInjector<NetworkConnectedJobService> create(
      Provider<NetworkStateChangedHandler> networkStateChangedHandlerLazyProvider,
      Provider<MetricsRecorder> metricsRecorderLazyProvider) {
    return new NetworkConnectedJobService_MembersInjector(networkStateChangedHandlerLazyProvider, metricsRecorderLazyProvider);
  }

  @Override
  public void injectMembers(NetworkConnectedJobService instance) {
    // DoubleCheck.lazy builds the value on the first get and returns that same value afterwards.
    // The handler and recorder are therefore only built when a job or a stop actually needs them,
    // and each injection gets a fresh Lazy.
    injectNetworkStateChangedHandlerLazy(instance, DoubleCheck.lazy(networkStateChangedHandlerLazyProvider));
    injectMetricsRecorderLazy(instance, DoubleCheck.lazy(metricsRecorderLazyProvider));
  }

  public static void injectNetworkStateChangedHandlerLazy(NetworkConnectedJobService instance,
      Lazy<NetworkStateChangedHandler> networkStateChangedHandlerLazy) {
    instance.networkStateChangedHandlerLazy = networkStateChangedHandlerLazy;
  }

  public static void injectMetricsRecorderLazy(NetworkConnectedJobService instance,
      Lazy<MetricsRecorder> metricsRecorderLazy) {
    instance.metricsRecorderLazy = metricsRecorderLazy;
  }
}
