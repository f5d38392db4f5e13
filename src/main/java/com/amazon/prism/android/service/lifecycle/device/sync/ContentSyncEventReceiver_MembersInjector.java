/*
 * Dagger members injector that fills ContentSyncEventReceiver's enqueueJob field from a provider
 * whenever injectMembers is called.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.jobscheduler.EnqueueJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentSyncEventReceiver_MembersInjector implements MembersInjector<ContentSyncEventReceiver> {
  private final Provider<EnqueueJob> enqueueJobProvider;

  public ContentSyncEventReceiver_MembersInjector(Provider<EnqueueJob> enqueueJobProvider) {
    this.enqueueJobProvider = enqueueJobProvider;
  }

  public static MembersInjector<ContentSyncEventReceiver> create(
      Provider<EnqueueJob> enqueueJobProvider) {
    return new ContentSyncEventReceiver_MembersInjector(enqueueJobProvider);
  }

  @Override
  public final void injectMembers(ContentSyncEventReceiver instance) {
    // The provider is queried on each injection; whether it returns the same EnqueueJob each time
    // depends on that binding's scope.
    injectEnqueueJob(instance, enqueueJobProvider.get());
  }

  public static void injectEnqueueJob(
      ContentSyncEventReceiver instance, EnqueueJob enqueueJob) {
    // Assigns the package-private field directly, which requires this class to share the
    // receiver's package.
    instance.enqueueJob = enqueueJob;
  }
}
