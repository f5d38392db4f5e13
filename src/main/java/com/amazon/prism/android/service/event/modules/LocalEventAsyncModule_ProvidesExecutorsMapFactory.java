/*
 * Assembles the map from event type to executors by passing five executor lists, one from each
 * provider, to the module's providesExecutorsMap. The lists are for the create, update, enroll,
 * unenroll and list-enrolled events. Each list's position in the call decides which parameter of
 * the module method it fills. All five share the type Provider<List<EventExecutor>>, so the
 * compiler cannot catch two of them being swapped, and only the argument order keeps them apart.
 * The static proxy skips the providers and the null check.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class LocalEventAsyncModule_ProvidesExecutorsMapFactory implements Factory<Map<EventType, List<EventExecutor>>> {
  private final LocalEventAsyncModule module;

  private final Provider<List<EventExecutor>> createEventExecutorsProvider;

  private final Provider<List<EventExecutor>> updateEventExecutorsProvider;

  private final Provider<List<EventExecutor>> enrollEventExecutorsProvider;

  private final Provider<List<EventExecutor>> unEnrollEventExecutorsProvider;

  private final Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider;

  /**
   * Argument order must match the field names. Passing the enroll provider in the update slot
   * would still compile, but update events would then get the enroll executors.
   */
  public LocalEventAsyncModule_ProvidesExecutorsMapFactory(LocalEventAsyncModule module,
      Provider<List<EventExecutor>> createEventExecutorsProvider,
      Provider<List<EventExecutor>> updateEventExecutorsProvider,
      Provider<List<EventExecutor>> enrollEventExecutorsProvider,
      Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
      Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider) {
    this.module = module;
    this.createEventExecutorsProvider = createEventExecutorsProvider;
    this.updateEventExecutorsProvider = updateEventExecutorsProvider;
    this.enrollEventExecutorsProvider = enrollEventExecutorsProvider;
    this.unEnrollEventExecutorsProvider = unEnrollEventExecutorsProvider;
    this.listEnrolledEventExecutorsProvider = listEnrolledEventExecutorsProvider;
  }

  @Override
  public final Map<EventType, List<EventExecutor>> get() {
    // Each get() calls every provider once, left to right, from create to list-enrolled. A null
    // map from the module triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesExecutorsMap(createEventExecutorsProvider.get(), updateEventExecutorsProvider.get(), enrollEventExecutorsProvider.get(), unEnrollEventExecutorsProvider.get(), listEnrolledEventExecutorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<EventType, List<EventExecutor>>> create(LocalEventAsyncModule module,
      Provider<List<EventExecutor>> createEventExecutorsProvider,
      Provider<List<EventExecutor>> updateEventExecutorsProvider,
      Provider<List<EventExecutor>> enrollEventExecutorsProvider,
      Provider<List<EventExecutor>> unEnrollEventExecutorsProvider,
      Provider<List<EventExecutor>> listEnrolledEventExecutorsProvider) {
    return new LocalEventAsyncModule_ProvidesExecutorsMapFactory(module, createEventExecutorsProvider, updateEventExecutorsProvider, enrollEventExecutorsProvider, unEnrollEventExecutorsProvider, listEnrolledEventExecutorsProvider);
  }

  /**
   * Takes the lists in the module method's order: create, update, enroll, unenroll, then
   * list-enrolled.
   */
  public static Map<EventType, List<EventExecutor>> proxyProvidesExecutorsMap(
      LocalEventAsyncModule instance, List<EventExecutor> createEventExecutors,
      List<EventExecutor> updateEventExecutors, List<EventExecutor> enrollEventExecutors,
      List<EventExecutor> unEnrollEventExecutors,
      List<EventExecutor> listEnrolledEventExecutors) {
    return instance.providesExecutorsMap(createEventExecutors, updateEventExecutors, enrollEventExecutors, unEnrollEventExecutors, listEnrolledEventExecutors);
  }
}
