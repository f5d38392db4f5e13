/*
 * Sets the four injected fields of a DeviceAccountEventService. injectMembers takes one value from
 * each provider in a fixed order (event processor, context, event-context provider, metrics
 * recorder) and stores each through a matching static setter; the setters can also be used on
 * their own to place ready values. The providers are fixed at construction in final fields and
 * nothing is cached, so each injectMembers call queries every provider again.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import android.content.Context;

import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAccountEventService_MembersInjector implements MembersInjector<DeviceAccountEventService> {
  private final Provider<EventProcessor> eventProcessorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Named like the injected field but holds the provider of PrismEventContextProvider values, not
   * the value itself.
   */
  private final Provider<PrismEventContextProvider> prismEventContextProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public DeviceAccountEventService_MembersInjector(Provider<EventProcessor> eventProcessorProvider,
      Provider<Context> contextProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.eventProcessorProvider = eventProcessorProvider;
    this.contextProvider = contextProvider;
    this.prismEventContextProvider = prismEventContextProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  public static MembersInjector<DeviceAccountEventService> create(
      Provider<EventProcessor> eventProcessorProvider, Provider<Context> contextProvider,
      Provider<PrismEventContextProvider> prismEventContextProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new DeviceAccountEventService_MembersInjector(eventProcessorProvider, contextProvider, prismEventContextProvider, metricsRecorderProvider);
  }

  @Override
  public void injectMembers(DeviceAccountEventService instance) {
    // If a provider throws, fields set before it keep their new values and later ones are left
    // untouched.
    injectEventProcessor(instance, eventProcessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectPrismEventContextProvider(instance, prismEventContextProvider.get());
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
  }

  public static void injectEventProcessor(DeviceAccountEventService instance,
      EventProcessor eventProcessor) {
    // Each setter writes a package-private field directly, so this class must stay in the
    // service's package.
    instance.eventProcessor = eventProcessor;
  }

  public static void injectContext(DeviceAccountEventService instance, Context context) {
    instance.context = context;
  }

  public static void injectPrismEventContextProvider(DeviceAccountEventService instance,
      PrismEventContextProvider prismEventContextProvider) {
    instance.prismEventContextProvider = prismEventContextProvider;
  }

  public static void injectMetricsRecorder(DeviceAccountEventService instance,
      MetricsRecorder metricsRecorder) {
    instance.metricsRecorder = metricsRecorder;
  }
}
