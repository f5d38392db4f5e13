/*
 * Sets the four injected fields of S2DMEventReceiver from their providers. This is the object
 * Deps.initialize(...).inject(receiver) relies on to fill the fields before onReceive reads them.
 */
package com.amazon.prism.android.service.s2dm;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. Each injectMembers call asks every provider for a fresh
 * get(), so scoping is decided by the providers, not here.
 */
public final class S2DMEventReceiver_MembersInjector implements MembersInjector<S2DMEventReceiver> {
  private final Provider<EnqueueJob> enqueueJobProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<AmazonProfileService> amazonProfileServiceProvider;

  private final Provider<MetricsRecorder> metricsRecorderProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public S2DMEventReceiver_MembersInjector(Provider<EnqueueJob> enqueueJobProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    this.enqueueJobProvider = enqueueJobProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.amazonProfileServiceProvider = amazonProfileServiceProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: job enqueuer, object mapper,
   * profile service, metrics recorder.
   */
  public static MembersInjector<S2DMEventReceiver> create(Provider<EnqueueJob> enqueueJobProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<AmazonProfileService> amazonProfileServiceProvider,
      Provider<MetricsRecorder> metricsRecorderProvider) {
    return new S2DMEventReceiver_MembersInjector(enqueueJobProvider, objectMapperProvider, amazonProfileServiceProvider, metricsRecorderProvider);
  }

  @Override
  public void injectMembers(S2DMEventReceiver instance) {
    injectEnqueueJob(instance, enqueueJobProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectAmazonProfileService(instance, amazonProfileServiceProvider.get());
    injectMetricsRecorder(instance, metricsRecorderProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which is why the receiver's
   * fields cannot be private. They can also be used to set a single dependency, for example in
   * tests.
   */
  public static void injectEnqueueJob(S2DMEventReceiver instance, EnqueueJob enqueueJob) {
    instance.enqueueJob = enqueueJob;
  }

  public static void injectObjectMapper(S2DMEventReceiver instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectAmazonProfileService(S2DMEventReceiver instance,
      AmazonProfileService amazonProfileService) {
    instance.amazonProfileService = amazonProfileService;
  }

  public static void injectMetricsRecorder(S2DMEventReceiver instance,
      MetricsRecorder metricsRecorder) {
    instance.metricsRecorder = metricsRecorder;
  }
}
