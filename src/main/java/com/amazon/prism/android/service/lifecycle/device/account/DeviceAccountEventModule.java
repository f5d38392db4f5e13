/*
 * Wires the handlers for device account events. Two methods build ordered executor lists, one for
 * an added account and one for a removed account, and providesExecutorsMap keys those lists by
 * event type. providesExecutorsFactory then wraps the map and a default list into an
 * EventExecutorsFactory, and providesProcessor wraps that into an EventProcessor. Data moves one
 * way: executors into lists, lists into the map, the map into the factory, and the factory into
 * the processor, so each step needs the output of the one before it.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.ClearLocalStoreExecutor;
import com.amazon.prism.android.service.event.executors.ClearRemoteConfigExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeviceAccountEventModule {

  /**
   * providedAccountAddedExecutors provides the executors run when a new account is added, in this order:
   * {@link SyncLocalStoreFromCloudExecutor}, {@link FixActiveProfileExecutor},
   * {@link APSUpdateCountExecutor} and {@link PreFetchPrismDirectedIdExecutor}.
   * @param syncLocalStoreFromCloudExecutor {@link SyncLocalStoreFromCloudExecutor}.
   * @param fixActiveProfileExecutor        {@link FixActiveProfileExecutor}
   * @param apsUpdateCountExecutor          {@link APSUpdateCountExecutor}
   * @param preFetchPrismDirectedIdExecutor {@link PreFetchPrismDirectedIdExecutor}
   * @return List of {@link EventExecutor}
   */
  List<EventExecutor> providedAccountAddedExecutors(final SyncLocalStoreFromCloudExecutor
      syncLocalStoreFromCloudExecutor, final FixActiveProfileExecutor fixActiveProfileExecutor,
      final APSUpdateCountExecutor apsUpdateCountExecutor,
      final PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {

    // LinkedList keeps insertion order, so the four adds below fix each executor's position. The
    // list is returned as is, mutable and not copied, so the map later stores this same object.
    final List<EventExecutor> accountAddedExecutors = new LinkedList<>();

    accountAddedExecutors.add(syncLocalStoreFromCloudExecutor);
    accountAddedExecutors.add(fixActiveProfileExecutor);
    accountAddedExecutors.add(apsUpdateCountExecutor);
    accountAddedExecutors.add(preFetchPrismDirectedIdExecutor);

    return accountAddedExecutors;
  }

  /**
   * providedAccountRemovedExecutors provides the executors run when an account is removed, in this order:
   * {@link ClearLocalStoreExecutor} and {@link ClearRemoteConfigExecutor}.
   * @param clearLocalStoreExecutor  {@link ClearLocalStoreExecutor}
   * @param clearRemoteConfigExecutor  {@link ClearRemoteConfigExecutor}
   * @return List of {@link EventExecutor}
   */
  List<EventExecutor> providedAccountRemovedExecutors(
      final ClearLocalStoreExecutor clearLocalStoreExecutor,
      final ClearRemoteConfigExecutor clearRemoteConfigExecutor) {
    // Same shape as the added list: two entries kept in insertion order, with the local store
    // clearer at index 0 and the remote config clearer at index 1.
    final List<EventExecutor> accountRemovedExecutors = new LinkedList<>();

    accountRemovedExecutors.add(clearLocalStoreExecutor);
    accountRemovedExecutors.add(clearRemoteConfigExecutor);

    return accountRemovedExecutors;
  }

  /**
   * Returns a new empty list on every call, so the default set holds no executors and each caller
   * gets its own list rather than a shared one.
   */
  List<EventExecutor> providesDefaultExecutors() {
    return new LinkedList<>();
  }

  /**
   * Passes both arguments straight to the EventExecutorsFactory constructor; no lookup or copying
   * happens here.
   */
  EventExecutorsFactory providesExecutorsFactory(final Map<EventType, List<EventExecutor>> executors,
                                                 final List<EventExecutor> defaultExecutors) {
    return new EventExecutorsFactory(executors, defaultExecutors);
  }

  /**
   * Combines the executors factory, the metrics recorder and the profile service client into one
   * EventProcessor; all three arguments are passed through unchanged.
   */
  EventProcessor providesProcessor(final EventExecutorsFactory executorsFactory,
      final MetricsRecorder metricsRecorder, final AmazonProfileService apsClient) {
    return new EventProcessor(executorsFactory, metricsRecorder, apsClient);
  }

  Map<EventType, List<EventExecutor>> providesExecutorsMap(
                                                          final List<EventExecutor>
                                           providedAccountAddedExecutors, final List<EventExecutor>
                                           providedAccountRemovedExecutors) {
    // The map holds exactly two keys, DEVICE_ACCOUNT_ADDED and DEVICE_ACCOUNT_REMOVED, and no
    // other EventType has an entry here. Both values are the caller's list objects themselves, not
    // copies.
    final Map<EventType, List<EventExecutor>> executorsMap = new HashMap<>();

    executorsMap.put(EventType.DEVICE_ACCOUNT_ADDED, providedAccountAddedExecutors);
    executorsMap.put(EventType.DEVICE_ACCOUNT_REMOVED, providedAccountRemovedExecutors);

    return executorsMap;
  }
}
