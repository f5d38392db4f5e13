/*
 * Fills the enqueueJob field of a DeviceAccountEventReceiver: injectMembers takes a fresh value
 * from the provider on each call and stores it through injectEnqueueJob, which can also be called
 * directly with a ready value.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.jobscheduler.EnqueueJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAccountEventReceiver_MembersInjector implements MembersInjector<DeviceAccountEventReceiver> {
  private final Provider<EnqueueJob> enqueueJobProvider;

  public DeviceAccountEventReceiver_MembersInjector(Provider<EnqueueJob> enqueueJobProvider) {
    this.enqueueJobProvider = enqueueJobProvider;
  }

  public static MembersInjector<DeviceAccountEventReceiver> create(Provider<EnqueueJob> enqueueJobProvider) {
    return new DeviceAccountEventReceiver_MembersInjector(enqueueJobProvider);
  }

  @Override
  public void injectMembers(DeviceAccountEventReceiver instance) {
    injectEnqueueJob(instance, enqueueJobProvider.get());
  }

  public static void injectEnqueueJob(DeviceAccountEventReceiver instance, EnqueueJob enqueueJob) {
    // Writes the package-private field directly, which requires this class to share the receiver's
    // package.
    instance.enqueueJob = enqueueJob;
  }
}
