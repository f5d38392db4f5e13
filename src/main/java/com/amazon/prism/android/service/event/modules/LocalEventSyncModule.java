/*
 * Builds the pieces for synchronous local event handling: an executor list per profile event type,
 * a map from type to list, an EventExecutorsFactory over that map with a broadcast-only default
 * list, and an EventProcessor. Each list method returns a new LinkedList holding the executors in
 * the order they are added. providesExecutorsMap gathers five of those lists into six map entries,
 * and providesExecutorsFactory and providesProcessor wrap the result in turn. Every list except
 * the default one ends with LocalEventEnqueueJobExecutor. Every list except the list-enrolled one
 * contains EventBroadcastExecutor.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocalEventSyncModule {

    /**
     * Only this name is public; the others are private, so code outside the class can refer to
     * this one alone.
     */
    public static final String SYNC_EVENT_PROCESSOR = "EventProcessor.local.sync";
    private static final String EXECUTORS_MAP = "executors.map.local.sync";
    private static final String EXECUTORS_FACTORY = "EventExecutorsFactory.local.sync";
    private static final String DEFAULT_EXECUTORS = "executors.default.local.sync";
    private static final String CREATE_EXECUTORS = "executors.create.local.sync";
    private static final String UPDATE_EXECUTORS = "executors.update.local.sync";
    private static final String ENROLL_EXECUTORS = "executors.enroll.local.sync";
    private static final String UNENROLL_EXECUTORS = "executors.unenroll.local.sync";
    private static final String LIST_ENROLLED_EXECUTORS = "executors.listEnrolledProfiles.local.sync";

    /**
     * Create events get three executors in the order add child user, broadcast, enqueue job. The
     * enroll list below has the same three in the same order.
     */
    List<EventExecutor> providesCreateExecutors(
                                                AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
                                                EventBroadcastExecutor eventBroadcastExecutor,
                                                LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(addChildUserToDeviceExecutor);
        executors.add(eventBroadcastExecutor);
        executors.add(localEventEnqueueJobExecutor);
        return executors;
    }

    /**
     * Update events get no child-user step, just broadcast followed by enqueue job.
     */
    List<EventExecutor> providesUpdateExecutors(
                                                EventBroadcastExecutor eventBroadcastExecutor,
                                                LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(eventBroadcastExecutor);
        executors.add(localEventEnqueueJobExecutor);
        return executors;
    }

    List<EventExecutor> providesEnrollExecutors(
                                                AddChildUserToDeviceExecutor addChildUserToDeviceExecutor,
                                                EventBroadcastExecutor eventBroadcastExecutor,
                                                LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(addChildUserToDeviceExecutor);
        executors.add(eventBroadcastExecutor);
        executors.add(localEventEnqueueJobExecutor);
        return executors;
    }

    /**
     * Unenroll puts FixActiveProfileExecutor first, in the place where create and enroll put
     * AddChildUserToDeviceExecutor, followed by broadcast and enqueue job.
     */
    List<EventExecutor> providesUnEnrollExecutors(
                                                 FixActiveProfileExecutor fixActiveProfileExecutor,
                                                 EventBroadcastExecutor eventBroadcastExecutor,
                                                 LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(fixActiveProfileExecutor);
        executors.add(eventBroadcastExecutor);
        executors.add(localEventEnqueueJobExecutor);
        return executors;
    }

    /**
     * The only list without EventBroadcastExecutor; listing enrolled profiles gets just the
     * enqueue-job executor.
     */
    List<EventExecutor> providesListEnrolledProfilesExecutors(
                                                 LocalEventEnqueueJobExecutor localEventEnqueueJobExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(localEventEnqueueJobExecutor);
        return executors;
    }

    /**
     * Holds only the broadcast executor and reaches EventExecutorsFactory as its default
     * listeners, next to the map.
     */
    List<EventExecutor> providesDefaultExecutors(EventBroadcastExecutor eventBroadcastExecutor) {
        List<EventExecutor> executors = new LinkedList<>();
        executors.add(eventBroadcastExecutor);
        return executors;
    }

    /**
     * Builds a new HashMap per call with six keys. Event types not put here have no entry in the
     * map.
     */
    Map<EventType, List<EventExecutor>> providesExecutorsMap(
        List<EventExecutor> createEventExecutors,
        List<EventExecutor> updateEventExecutors,
        List<EventExecutor> enrollEventExecutors,
        List<EventExecutor> unEnrollEventExecutors,
        List<EventExecutor> listEnrolledEventExecutors) {
        Map<EventType, List<EventExecutor>> map = new HashMap<>();
        map.put(EventType.CREATE_PROFILE, createEventExecutors);
        map.put(EventType.UPDATE_PROFILE, updateEventExecutors);
        map.put(EventType.ENROLL_PROFILE, enrollEventExecutors);
        // The same list object as ENROLL_PROFILE, not a copy, so a change to it shows under both
        // keys. Looking up UPDATE_AND_ENROLL_PROFILE yields add child user, broadcast, enqueue
        // job.
        map.put(EventType.UPDATE_AND_ENROLL_PROFILE, enrollEventExecutors);
        map.put(EventType.UNENROLL_PROFILE, unEnrollEventExecutors);
        map.put(EventType.LIST_ENROLLED_PROFILES, listEnrolledEventExecutors);
        return map;
    }

    /**
     * Wraps the map and default list as given, with no copying in this method.
     */
    EventExecutorsFactory providesExecutorsFactory(
        Map<EventType, List<EventExecutor>> executorsMap,
        List<EventExecutor> defaultListeners) {
        return new EventExecutorsFactory(executorsMap, defaultListeners);
    }

    EventProcessor providesProcessor(EventExecutorsFactory executorsFactory,
                                     MetricsRecorder metricsRecorder,
                                     AmazonProfileService amazonProfileService) {
        // A new processor is built on each call around the given factory, recorder and service.
        EventProcessor processor = new EventProcessor(executorsFactory, metricsRecorder, amazonProfileService);
        // Keep running the remaining executors when one of them fails
        processor.setStopExecutionOnError(false);
        return processor;
    }
}
