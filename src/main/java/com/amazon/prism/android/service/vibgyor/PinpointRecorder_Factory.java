/*
 * Builds PinpointRecorder instances through Dagger's Factory interface by holding one provider per
 * constructor argument. Each get() resolves all six providers at that moment, in
 * constructor-argument order, and constructs a new recorder. Because each recorder creates its own
 * single-thread executor, repeated get() calls yield independent recorders with separate worker
 * threads. create is a static equivalent of the constructor.
 */
package com.amazon.prism.android.service.vibgyor;

import android.content.Context;

import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinpointRecorder_Factory implements Factory<PinpointRecorder> {
  private final Provider<PinpointManager> pinpointManagerProvider;

  private final Provider<DataFetcher> dataFetcherProvider;

  /**
   * Named without the Provider suffix the other fields carry, but like them it holds a Provider
   * whose get() yields the AuthProofProvider.
   */
  private final Provider<AuthProofProvider> authProofProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MapService> mapServiceProvider;

  public PinpointRecorder_Factory(
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<AuthProofProvider> authProofProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<Context> contextProvider,
      Provider<MapService> mapServiceProvider) {
    this.pinpointManagerProvider = pinpointManagerProvider;
    this.dataFetcherProvider = dataFetcherProvider;
    this.authProofProvider = authProofProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.contextProvider = contextProvider;
    this.mapServiceProvider = mapServiceProvider;
  }

  @Override
  public PinpointRecorder get() {
    // Arguments must stay in the order of PinpointRecorder's constructor; an exception from any
    // provider's get() propagates to the caller and no recorder is built.
    return new PinpointRecorder(pinpointManagerProvider.get(), dataFetcherProvider.get(), authProofProvider.get(), metricsRecorderProvider.get(), contextProvider.get(), mapServiceProvider.get());
  }

  public static Factory<PinpointRecorder> create(
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<AuthProofProvider> authProofProvider,
      Provider<MetricsRecorder> metricsRecorderProvider,
      Provider<Context> contextProvider,
      Provider<MapService> mapServiceProvider) {
    return new PinpointRecorder_Factory(pinpointManagerProvider, dataFetcherProvider, authProofProvider, metricsRecorderProvider, contextProvider, mapServiceProvider);
  }
}
