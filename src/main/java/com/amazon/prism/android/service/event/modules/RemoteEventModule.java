/*
 * Wires the remote event pipeline in stages. Five list methods each return a new LinkedList
 * holding the executors they receive, in a fixed run order. providesExecutorsMap keys four of
 * those lists by EventType, providesExecutorsFactory pairs that map with the default list, and
 * providesProcessor wraps the factory with a MetricsRecorder and an AmazonProfileService. Each
 * stage takes the previous stage's output, so the lists are built first and the processor last.
 * The module keeps no state, and one executor object can appear in several lists.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Use Dagger2 to create a chain of {@link EventExecutor}s for {@link EventProcessor}.<br>
 *
 * @see EventProcessor
 * @see EventExecutorsFactory
 * @see EventExecutor
 */
public class RemoteEventModule {

    public static final String REMOTE_EVENT_PROCESSOR = "EventProcessor.remote";
    private static final String EXECUTORS_FACTORY = "EventExecutorsFactory.remote";
    private static final String EXECUTORS_MAP = "executors.map.remote";
    private static final String UPDATE_EXECUTORS = "executors.update.remote";
    private static final String ENROLL_EXECUTORS = "executors.enroll.remote";
    private static final String UNENROLL_EXECUTORS = "executors.unenroll.remote";
    private static final String DELETE_EXECUTORS = "executors.delete.remote";
    private static final String DEFAULT_EXECUTORS = "executors.default.remote";

    public RemoteEventModule() {
    }

    /**
     * Update chain: the sync from the cloud runs first, the count update second and the broadcast
     * last. Each call returns a new list object, though the executors in it may be shared with
     * other chains.
     */
    List<EventExecutor> providesUpdateExecutors(
            final SyncLocalStoreFromCloudExecutor syncLocalStore,
            final APSUpdateCountExecutor apsUpdateCount,
            final EventBroadcastExecutor eventBroadcast) {

        final List<EventExecutor> update = new LinkedList<EventExecutor>();
        update.add(syncLocalStore);
        update.add(apsUpdateCount);
        update.add(eventBroadcast);
        return update;
    }

    /**
     * Enroll chain of four: the update chain with the add-child-user step inserted right after the
     * sync.
     */
    List<EventExecutor> providesEnrollExecutors(
            final SyncLocalStoreFromCloudExecutor syncLocalStore,
            final AddChildUserToDeviceExecutor addChildUserToDevice,
            final APSUpdateCountExecutor apsUpdateCount,
            final EventBroadcastExecutor eventBroadcast) {

        final List<EventExecutor> enroll = new LinkedList<EventExecutor>();
        enroll.add(syncLocalStore);
        enroll.add(addChildUserToDevice);
        enroll.add(apsUpdateCount);
        enroll.add(eventBroadcast);
        return enroll;
    }

    /**
     * Run order follows the add calls, not the parameters: sync, delist, remove child user, fix
     * active profile, count update, broadcast. For example, fixActiveProfile is the second
     * parameter but the fourth entry, so reordering parameters changes nothing while reordering
     * the add calls does.
     */
    List<EventExecutor> providesUnEnrollExecutors(
            final SyncLocalStoreFromCloudExecutor syncLocalStore,
            final FixActiveProfileExecutor fixActiveProfile,
            final RemoveChildUserFromDeviceExecutor removeChildUserFromDevice,
            final APSUpdateCountExecutor apsUpdateCount,
            final APSDelistProfileExecutor apsDelistProfile,
            final EventBroadcastExecutor eventBroadcast) {

        final List<EventExecutor> unEnroll = new LinkedList<EventExecutor>();
        unEnroll.add(syncLocalStore);
        unEnroll.add(apsDelistProfile);
        unEnroll.add(removeChildUserFromDevice);
        unEnroll.add(fixActiveProfile);
        unEnroll.add(apsUpdateCount);
        unEnroll.add(eventBroadcast);
        return unEnroll;
    }

    /**
     * Same six executors in the same order as the unenroll chain, but built separately, so editing
     * one chain leaves the other unchanged.
     */
    List<EventExecutor> providesDeleteExecutors(
            final SyncLocalStoreFromCloudExecutor syncLocalStore,
            final FixActiveProfileExecutor fixActiveProfile,
            final RemoveChildUserFromDeviceExecutor removeChildUserFromDevice,
            final APSUpdateCountExecutor apsUpdateCount,
            final APSDelistProfileExecutor apsDelistProfile,
            final EventBroadcastExecutor eventBroadcast) {

        final List<EventExecutor> delete = new LinkedList<EventExecutor>();
        delete.add(syncLocalStore);
        delete.add(apsDelistProfile);
        delete.add(removeChildUserFromDevice);
        delete.add(fixActiveProfile);
        delete.add(apsUpdateCount);
        delete.add(eventBroadcast);
        return delete;
    }

    /**
     * Two-entry chain, sync then broadcast, with no count update and no device or profile steps.
     * It is kept out of the map and reaches the factory as its own argument.
     */
    List<EventExecutor> providesDefaultExecutors(
            final SyncLocalStoreFromCloudExecutor syncLocalStore,
            final EventBroadcastExecutor eventBroadcast) {

        final List<EventExecutor> dummy = new LinkedList<EventExecutor>();
        dummy.add(syncLocalStore);
        dummy.add(eventBroadcast);
        return dummy;
    }

    /**
     * All four parameters have the same type, so only their position picks the EventType key.
     * Swapping two arguments still compiles and pairs an event with the wrong chain. Only these
     * four keys exist, so the map returns null for any other EventType.
     */
    Map<EventType, List<EventExecutor>> providesExecutorsMap(
            final List<EventExecutor> update,
            final List<EventExecutor> enroll,
            final List<EventExecutor> unEnroll,
            final List<EventExecutor> delete) {

        final Map<EventType, List<EventExecutor>> map = new HashMap<>();
        map.put(EventType.UPDATE_PROFILE, update);
        map.put(EventType.ENROLL_PROFILE, enroll);
        map.put(EventType.UNENROLL_PROFILE, unEnroll);
        map.put(EventType.DELETE_PROFILE, delete);

        return map;
    }

    /**
     * The map and the default list travel as separate arguments; choosing between them is left to
     * EventExecutorsFactory.
     */
    EventExecutorsFactory providesExecutorsFactory(
            final Map<EventType, List<EventExecutor>> map,
            final List<EventExecutor> defaultExecutors) {

        return new EventExecutorsFactory(map, defaultExecutors);
    }

    /**
     * The processor receives the factory, not the map, so it reaches the chains only through
     * EventExecutorsFactory.
     */
    EventProcessor providesProcessor(final EventExecutorsFactory factory,
                                     final MetricsRecorder metricsRecorder,
                                     final AmazonProfileService service) {

        return new EventProcessor(factory, metricsRecorder, service);
    }
}
