/*
 * Fills SyncRemoteConfigJobService's three injected fields, wrapping each provider in
 * DoubleCheck.lazy so each field gets a Lazy that calls its provider at most once and then returns
 * that same object. injectMembers is the entry point used when the service injects itself in
 * onCreate. The static methods each set one package-private field directly, which works because
 * both classes share a package.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.MapService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SyncRemoteConfigJobService_MembersInjector
        implements MembersInjector<SyncRemoteConfigJobService> {
  private final Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerLazyProvider;

  private final Provider<MapService> mapServiceLazyProvider;

  private final Provider<MetricsRecorder> metricsRecorderLazyProvider;

  public SyncRemoteConfigJobService_MembersInjector(
      Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerLazyProvider,
      Provider<MapService> mapServiceLazyProvider,
      Provider<MetricsRecorder> metricsRecorderLazyProvider) {
    this.remoteConfigSynchronizerLazyProvider = remoteConfigSynchronizerLazyProvider;
    this.mapServiceLazyProvider = mapServiceLazyProvider;
    this.metricsRecorderLazyProvider = metricsRecorderLazyProvider;
  }

  public static MembersInjector<SyncRemoteConfigJobService> create(
      Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerLazyProvider,
      Provider<MapService> mapServiceLazyProvider,
      Provider<MetricsRecorder> metricsRecorderLazyProvider) {
    return new SyncRemoteConfigJobService_MembersInjector(
        remoteConfigSynchronizerLazyProvider, mapServiceLazyProvider, metricsRecorderLazyProvider);
  }

  /**
   * Each call creates fresh Lazy wrappers, so separate service instances never share them, and no
   * provider is called until a field's get is first used.
   */
  @Override
  public final void injectMembers(SyncRemoteConfigJobService instance) {
    injectRemoteConfigSynchronizerLazy(
        instance, DoubleCheck.lazy(remoteConfigSynchronizerLazyProvider));
    injectMapServiceLazy(instance, DoubleCheck.lazy(mapServiceLazyProvider));
    injectMetricsRecorderLazy(instance, DoubleCheck.lazy(metricsRecorderLazyProvider));
  }

  /**
   * Assigns the field as given, without wrapping, so callers may pass any Lazy, such as one used
   * in a test.
   */
  public static void injectRemoteConfigSynchronizerLazy(
      SyncRemoteConfigJobService instance,
      Lazy<RemoteConfigSynchronizer> remoteConfigSynchronizerLazy) {
    instance.remoteConfigSynchronizerLazy = remoteConfigSynchronizerLazy;
  }

  public static void injectMapServiceLazy(
      SyncRemoteConfigJobService instance, Lazy<MapService> mapServiceLazy) {
    instance.mapServiceLazy = mapServiceLazy;
  }

  public static void injectMetricsRecorderLazy(
      SyncRemoteConfigJobService instance, Lazy<MetricsRecorder> metricsRecorderLazy) {
    instance.metricsRecorderLazy = metricsRecorderLazy;
  }
}
