/*
 * Supplies the executor list for listing enrolled profiles. It calls the module's
 * providesListEnrolledProfilesExecutors with a FixActiveProfileExecutor and an
 * APSUpdateCountExecutor taken from their providers. get() resolves both on every call and rejects
 * a null result. The static proxy makes the same call with given instances and no null check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesListEnrolledProfilesExecutorsFactory implements Factory<List<EventExecutor>> {
  private final LocalEventAsyncModule module;

  private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;

  private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;

  /**
   * Only stores the two providers; neither executor is fetched until get() runs.
   */
  public LocalEventAsyncModule_ProvidesListEnrolledProfilesExecutorsFactory(
      LocalEventAsyncModule module,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {
    this.module = module;
    this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
    this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
  }

  @Override
  public final List<EventExecutor> get() {
    // The fix-active-profile executor is requested before the count-update executor. If the module
    // returns null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesListEnrolledProfilesExecutors(fixActiveProfileExecutorProvider.get(), apsUpdateCountExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EventExecutor>> create(LocalEventAsyncModule module,
      Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
      Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider) {
    return new LocalEventAsyncModule_ProvidesListEnrolledProfilesExecutorsFactory(module, fixActiveProfileExecutorProvider, apsUpdateCountExecutorProvider);
  }

  public static List<EventExecutor> proxyProvidesListEnrolledProfilesExecutors(
      LocalEventAsyncModule instance, FixActiveProfileExecutor fixActiveProfileExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor) {
    return instance.providesListEnrolledProfilesExecutors(fixActiveProfileExecutor, apsUpdateCountExecutor);
  }
}
