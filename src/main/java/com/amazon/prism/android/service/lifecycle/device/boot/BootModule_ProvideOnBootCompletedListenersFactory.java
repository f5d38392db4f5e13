/*
 * Dagger factory that turns the two scheduler providers into the boot listener set. get pulls one
 * instance from each provider and passes them to BootModule.provideOnBootCompletedListeners, so
 * each call builds a new set. create wraps the providers for the component. The static proxy
 * method calls the module directly with instances the caller already holds, skipping both the
 * providers and the null check.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobScheduler;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class BootModule_ProvideOnBootCompletedListenersFactory implements Factory<Set<OnBootCompletedListener>> {
  private final Provider<NetworkConnectedJobScheduler> networkConnectedJobSchedulerProvider;

  private final Provider<SyncRemoteConfigJobScheduler> syncRemoteConfigJobSchedulerProvider;

  public BootModule_ProvideOnBootCompletedListenersFactory(
      Provider<NetworkConnectedJobScheduler> networkConnectedJobSchedulerProvider,
      Provider<SyncRemoteConfigJobScheduler> syncRemoteConfigJobSchedulerProvider) {
    this.networkConnectedJobSchedulerProvider = networkConnectedJobSchedulerProvider;
    this.syncRemoteConfigJobSchedulerProvider = syncRemoteConfigJobSchedulerProvider;
  }

  @Override
  public Set<OnBootCompletedListener> get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(BootModule.provideOnBootCompletedListeners(networkConnectedJobSchedulerProvider.get(), syncRemoteConfigJobSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<OnBootCompletedListener>> create(
      Provider<NetworkConnectedJobScheduler> networkConnectedJobSchedulerProvider,
      Provider<SyncRemoteConfigJobScheduler> syncRemoteConfigJobSchedulerProvider) {
    return new BootModule_ProvideOnBootCompletedListenersFactory(networkConnectedJobSchedulerProvider, syncRemoteConfigJobSchedulerProvider);
  }

  /**
   * Unlike get, no null check is applied to this result.
   */
  public static Set<OnBootCompletedListener> proxyProvideOnBootCompletedListeners(
      NetworkConnectedJobScheduler networkConnectedJobScheduler,
      SyncRemoteConfigJobScheduler syncRemoteConfigJobScheduler) {
    return BootModule.provideOnBootCompletedListeners(networkConnectedJobScheduler, syncRemoteConfigJobScheduler);
  }
}
