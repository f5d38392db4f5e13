/*
 * Dagger members injector that fills PrismPermission's four injected fields from providers.
 * injectMembers calls get on three of the providers. It wraps the AppConfiguration provider in
 * DoubleCheck.lazy, so that configuration is not built during injection. Each static inject method
 * sets one field and can be called on its own.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.store.permission.PermissionsStore;
import com.amazon.prism.android.service.vibgyor.PinpointRecorder;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrismPermission_MembersInjector implements MembersInjector<PrismPermission> {
  private final Provider<MetricsRecorder> metricsRecorderProvider;

  /**
   * Held as a plain Provider even though it feeds a Lazy field; the Lazy is made in injectMembers.
   */
  private final Provider<AppConfiguration> appConfigurationLazyProvider;

  private final Provider<PermissionsStore> permissionsStoreProvider;

  private final Provider<PinpointRecorder> pinpointRecorderProvider;

  public PrismPermission_MembersInjector(Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AppConfiguration> appConfigurationLazyProvider,
      Provider<PermissionsStore> permissionsStoreProvider,
      Provider<PinpointRecorder> pinpointRecorderProvider) {
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.appConfigurationLazyProvider = appConfigurationLazyProvider;
    this.permissionsStoreProvider = permissionsStoreProvider;
    this.pinpointRecorderProvider = pinpointRecorderProvider;
  }

  public static MembersInjector<PrismPermission> create(
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<AppConfiguration> appConfigurationLazyProvider,
      Provider<PermissionsStore> permissionsStoreProvider,
      Provider<PinpointRecorder> pinpointRecorderProvider) {
    // Builds a new injector that keeps the four given providers for later injectMembers calls.
    return new PrismPermission_MembersInjector(metricsRecorderProvider, appConfigurationLazyProvider, permissionsStoreProvider, pinpointRecorderProvider);
  }

  @Override
  public void injectMembers(PrismPermission instance) {
    // The four assignments are independent of one another, so their order does not matter.
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
    // Only the Lazy is stored, so AppConfiguration is built when the permission first reads it
    // rather than now.
    injectAppConfigurationLazy(instance, DoubleCheck.lazy(appConfigurationLazyProvider));
    injectPermissionsStore(instance, permissionsStoreProvider.get());
    injectPinpointRecorder(instance, pinpointRecorderProvider.get());
  }

  public static void injectMetricsRecorder(PrismPermission instance,
      MetricsRecorder metricsRecorder) {
    // These methods assign the field directly, so the injected fields must stay package-visible
    // and non-final in PrismPermission.
    instance.metricsRecorder = metricsRecorder;
  }

  public static void injectAppConfigurationLazy(PrismPermission instance,
      Lazy<AppConfiguration> appConfigurationLazy) {
    instance.appConfigurationLazy = appConfigurationLazy;
  }

  public static void injectPermissionsStore(PrismPermission instance,
      PermissionsStore permissionsStore) {
    instance.permissionsStore = permissionsStore;
  }

  public static void injectPinpointRecorder(PrismPermission instance,
      PinpointRecorder pinpointRecorder) {
    instance.pinpointRecorder = pinpointRecorder;
  }
}
