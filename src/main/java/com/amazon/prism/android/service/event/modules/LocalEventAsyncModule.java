/*
 * Builds the executor lists that the local asynchronous EventProcessor uses for each profile event
 * type. It then maps event types to those lists and passes the map, together with a default list,
 * to an EventExecutorsFactory that is handed to the processor. Each list provider returns a new
 * LinkedList, and the order of adds is the order the executors are listed for that event.
 * SyncLocalStoreFromCloudExecutor comes first in every list except the one for
 * LIST_ENROLLED_PROFILES. UPDATE_AND_ENROLL_PROFILE reuses the enroll list.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for satisfying the dependencies of {@link EventProcessor}.
 */
public class LocalEventAsyncModule {

  /**
   * Public key for the processor built here; the other keys in this class are private.
   */
  public static final String ASYNC_EVENT_PROCESSOR = "EventProcessor.local.async";

  // Executor list for the CREATE_PROFILE event.
  private static final String CREATE_EXECUTORS = "executors.create.local.async";

  // Executor list for the UPDATE_PROFILE event.
  private static final String UPDATE_EXECUTORS = "executors.update.local.async";

  // Executor list for the ENROLL_PROFILE event.
  private static final String ENROLL_EXECUTORS = "executors.enroll.local.async";

  // Executor list for the UNENROLL_PROFILE event.
  private static final String UNENROLL_EXECUTORS = "executors.unenroll.local.async";

  // Executor list for the LIST_ENROLLED_PROFILES event.
  private static final String LIST_ENROLLED_EXECUTORS = "executors.listEnrolledProfiles.local.async";

  // Default executor list for events without a list of their own.
  private static final String DEFAULT_EXECUTORS = "executors.default.local.async";

  private static final String EXECUTORS_MAP = "executors.map.local.async";

  private static final String EXECUTORS_FACTORY = "EventExecutorsFactory.local.async";

  /**
   * Builds the CREATE_PROFILE list with three entries in this order: local store sync, APS count
   * update, then directed-ID prefetch.
   */
  List<EventExecutor> providesCreateExecutors(SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(syncLocalStoreFromCloudExecutor);
    executorList.add(apsUpdateCountExecutor);
    executorList.add(preFetchPrismDirectedIdExecutor);
    return executorList;
  }

  /**
   * The UPDATE_PROFILE list syncs the local store first and updates the APS count after it.
   */
  List<EventExecutor> providesUpdateExecutors(SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(syncLocalStoreFromCloudExecutor);
    executorList.add(apsUpdateCountExecutor);
    return executorList;
  }

  /**
   * The enroll list holds the same three executors in the same order as the create list, but as
   * its own list instance.
   */
  List<EventExecutor> providesEnrollExecutors(SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      PreFetchPrismDirectedIdExecutor preFetchPrismDirectedIdExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(syncLocalStoreFromCloudExecutor);
    executorList.add(apsUpdateCountExecutor);
    executorList.add(preFetchPrismDirectedIdExecutor);
    return executorList;
  }

  /**
   * Unenroll order: the local store is synced, then the profile is delisted, then the child
   * Android user is removed. The active profile is fixed after that, and the count is updated
   * last.
   */
  List<EventExecutor> providesUnEnrollExecutors(SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
      FixActiveProfileExecutor fixActiveProfileExecutor,
      RemoveChildUserFromDeviceExecutor removeChildUserFromDeviceExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor,
      APSDelistProfileExecutor apsDelistProfileExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(syncLocalStoreFromCloudExecutor);
    executorList.add(apsDelistProfileExecutor);
    executorList.add(removeChildUserFromDeviceExecutor);
    executorList.add(fixActiveProfileExecutor);
    executorList.add(apsUpdateCountExecutor);
    return executorList;
  }

  /**
   * This is the only list without SyncLocalStoreFromCloudExecutor, which itself issues a
   * list-enrolled-profiles request.
   */
  List<EventExecutor> providesListEnrolledProfilesExecutors(FixActiveProfileExecutor fixActiveProfileExecutor,
      APSUpdateCountExecutor apsUpdateCountExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(fixActiveProfileExecutor);
    executorList.add(apsUpdateCountExecutor);
    return executorList;
  }

  /**
   * Handed to EventExecutorsFactory as its second argument in providesExecutorsFactory.
   */
  List<EventExecutor> providesDefaultExecutors(SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor) {
    List<EventExecutor> executorList = new LinkedList<>();
    executorList.add(syncLocalStoreFromCloudExecutor);
    return executorList;
  }

  /**
   * The parameters are positional, so a caller must pass the lists in create, update, enroll,
   * unenroll, list-enrolled order. Swapping two lists would map events to the wrong executors with
   * no error. Event types not put here get no key in the map.
   */
  Map<EventType, List<EventExecutor>> providesExecutorsMap(List<EventExecutor> createExecutors,
      List<EventExecutor> updateExecutors,
      List<EventExecutor> enrollExecutors,
      List<EventExecutor> unenrollExecutors,
      List<EventExecutor> listEnrolledProfilesExecutors) {
    Map<EventType, List<EventExecutor>> executorsMap = new HashMap<>();
    executorsMap.put(EventType.CREATE_PROFILE, createExecutors);
    executorsMap.put(EventType.UPDATE_PROFILE, updateExecutors);
    executorsMap.put(EventType.ENROLL_PROFILE, enrollExecutors);
    // UPDATE_AND_ENROLL_PROFILE shares the enroll list object, so a change to that list affects
    // both event types.
    executorsMap.put(EventType.UPDATE_AND_ENROLL_PROFILE, enrollExecutors);
    executorsMap.put(EventType.UNENROLL_PROFILE, unenrollExecutors);
    executorsMap.put(EventType.LIST_ENROLLED_PROFILES, listEnrolledProfilesExecutors);
    return executorsMap;
  }

  EventExecutorsFactory providesExecutorsFactory(Map<EventType, List<EventExecutor>> executorsMap,
      List<EventExecutor> defaultExecutorList) {
    return new EventExecutorsFactory(executorsMap, defaultExecutorList);
  }

  /**
   * The processor receives the factory, while the MetricsRecorder and AmazonProfileService are
   * passed through unchanged.
   */
  EventProcessor providesProcessor(EventExecutorsFactory eventExecutorsFactory,
      MetricsRecorder metricsRecorder,
      AmazonProfileService aps) {
    return new EventProcessor(eventExecutorsFactory, metricsRecorder, aps);
  }
}
