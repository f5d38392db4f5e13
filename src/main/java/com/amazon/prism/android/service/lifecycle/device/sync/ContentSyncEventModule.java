/*
 * Declares the Dagger bindings that assemble the event processor used for content sync. Two sync
 * executors are collected into a named list. That list is filed under EventType.CONTENT_SYNC in an
 * executor map, and the map plus an empty fallback list builds an EventExecutorsFactory. That
 * factory in turn feeds the EventProcessor published under SYNC_EVENT_PROCESSOR. The @Named
 * qualifiers chain each step to the next, so changing one constant without the matching parameter
 * annotation leaves Dagger unable to resolve that binding.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.event.executors.SyncRemoteConfigExecutor;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

@Module
public class ContentSyncEventModule {

    /**
     * The intermediate qualifiers are private, so only the final processor, through the public
     * SYNC_EVENT_PROCESSOR, can be requested from outside this module.
     */
    private final static String SYNC_EVENT_EXECUTORS = "executors.contentSync";
    private final static String SYNC_EXECUTORS_MAP   = "executors.contentSync.map";
    private final static String SYNC_DEFAULT_EXECUTORS = "executors.contentSync.default";
    private final static String SYNC_EVENT_EXECUTORS_FACTORY = "EventExecutorsFactory.contentSync";

    public final static String SYNC_EVENT_PROCESSOR = "EventProcessor.contentSync";

    @Provides @Named(SYNC_EVENT_EXECUTORS)
    List<EventExecutor> providedContentSyncExecutors(SyncLocalStoreFromCloudExecutor localStoreFromCloudExecutor,
                                                     SyncRemoteConfigExecutor remoteConfigExecutor) {
        // The order of the adds fixes the list order: the local-store executor is at index 0 and
        // the remote-config executor at index 1.
        List<EventExecutor> eventExecutors = new LinkedList<>();
        eventExecutors.add(localStoreFromCloudExecutor);
        eventExecutors.add(remoteConfigExecutor);
        return eventExecutors;
    }

    @Provides @Named(SYNC_DEFAULT_EXECUTORS)
    List<EventExecutor> providesDefaultExecutors(){
        // This empty list is the fallback handed to EventExecutorsFactory beside the map; each
        // call builds a new mutable LinkedList.
        List<EventExecutor> eventExecutors = new LinkedList<>();
        return eventExecutors;
    }

    @Provides @Named(SYNC_EXECUTORS_MAP)
    Map<EventType, List<EventExecutor>> providesExecutorsMap(@Named(SYNC_EVENT_EXECUTORS) List<EventExecutor> contentSyncExecutors){
        // Only CONTENT_SYNC gets a key here; the map holds no entry for any other event type.
        Map<EventType, List<EventExecutor>> executorMap = new HashMap<>();
        executorMap.put(EventType.CONTENT_SYNC, contentSyncExecutors);
        return executorMap;
    }

    @Provides @Named(SYNC_EVENT_EXECUTORS_FACTORY)
    EventExecutorsFactory providesExecutorsFactory(@Named(SYNC_EXECUTORS_MAP) Map<EventType, List<EventExecutor>> executorsMap,
                                                   @Named(SYNC_DEFAULT_EXECUTORS) List<EventExecutor> defaultExecutors) {
        return new EventExecutorsFactory(executorsMap, defaultExecutors);
    }

    @Provides @Named(SYNC_EVENT_PROCESSOR)
    EventProcessor providesProcessor(@Named(SYNC_EVENT_EXECUTORS_FACTORY) EventExecutorsFactory eventExecutorsFactory,
                                     MetricsRecorder metricsRecorder,
                                     AmazonProfileService amazonProfileService) {
        // The metrics recorder and profile service come from bindings outside this module; only
        // the executors factory is built here.
        return new EventProcessor(eventExecutorsFactory, metricsRecorder, amazonProfileService);
    }
}
