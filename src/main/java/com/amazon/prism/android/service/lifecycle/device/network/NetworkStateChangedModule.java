package com.amazon.prism.android.service.lifecycle.device.network;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

/**
 * Dagger module used to supply instances required to generate an {@link EventProcessor}.
 *
 */
@Module
public class NetworkStateChangedModule {

    /**
     * The list keeps insertion order, so anything that iterates it sees the cloud sync executor
     * first, the active-profile fix second and the count update last. Reordering these adds
     * changes that sequence.
     */
    @Provides
    List<EventExecutor> providesBootCompletedExecutors(final SyncLocalStoreFromCloudExecutor syncLocalStoreFromCloudExecutor,
                                                       final FixActiveProfileExecutor fixActiveProfileExecutor,
                                                       final APSUpdateCountExecutor apsUpdateCountExecutor) {
        // The method is unscoped, so Dagger calls it on every request and each caller gets its own
        // new list.
        final List<EventExecutor> eventExecutorList = new LinkedList<>();
        eventExecutorList.add(syncLocalStoreFromCloudExecutor);
        eventExecutorList.add(fixActiveProfileExecutor);
        eventExecutorList.add(apsUpdateCountExecutor);
        return eventExecutorList;
    }

    /**
     * Always returns a new, empty, non-null list. Returning null here would fail the null check in
     * the matching factory class.
     */
    @Provides
    @Named("defaultExecutors")
    List<EventExecutor> providesDefaultExecutors() {
        return new LinkedList<>();
    }

    /**
     * Supplies executors map.
     *
     * @param networkConnectedExecutors list containing executors to be associated with
     *                                  a {@link EventType#NETWORK_CONNECTED} event.
     * @return a map containing a list of executors for particular events that occur when network is connected.
     */
    @Provides
    Map<EventType, List<EventExecutor>> providesExecutorsMap(final List<EventExecutor> networkConnectedExecutors) {
        // Only NETWORK_CONNECTED is put in the map, so every other EventType key is absent. The
        // list is stored as passed in, so later changes to it are visible through the map.
        final Map<EventType, List<EventExecutor>> input = new HashMap<>();
        input.put(EventType.NETWORK_CONNECTED, networkConnectedExecutors);
        return input;
    }

    /**
     * Supplies executors factory
     * @param executorsMap map containing a list of executors for particular events that occur when network is connected.
     * @param defaultExecutors default list of executors.
     * @return factory containing the executors map and default list of executors for specific events which occur when network is connected
     */
    @Provides
    EventExecutorsFactory providesExecutorsFactory(final Map<EventType, List<EventExecutor>> executorsMap,
                                                   @Named("defaultExecutors") final List<EventExecutor> defaultExecutors) {
        // The map comes first and the default list second, matching the constructor's parameter
        // order.
        return new EventExecutorsFactory(executorsMap, defaultExecutors);
    }

    /**
     * Supplies event processor
     * @param executorsFactory the {@link EventExecutorsFactory} that was supplied in {@link
     *                         NetworkStateChangedModule#providesExecutorsFactory(Map, List)}
     * @param metricsRecorder the {@link MetricsRecorder} used by the processor
     * @return event processor consisting of executors factory, metrics recorder, amazon profile service
     */
    @Provides
    EventProcessor providesProcessor(final EventExecutorsFactory executorsFactory,
                                     final MetricsRecorder metricsRecorder,
                                     final AmazonProfileService amazonProfileService) {
        // Builds a new EventProcessor on each call, because this method is unscoped.
        return new EventProcessor(executorsFactory, metricsRecorder, amazonProfileService);
    }

}
