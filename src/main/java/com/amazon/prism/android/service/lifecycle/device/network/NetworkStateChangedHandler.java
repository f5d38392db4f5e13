package com.amazon.prism.android.service.lifecycle.device.network;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prismtaskqueue.TaskQueue;

/**
 * Wrapper around handling network state changes due to job control constraints which limits work
 * that can be done in the onStartJob method.
 * This class will handle network state changed events by adding these to the task queue.
 */
public class NetworkStateChangedHandler {
    /**
     * Moves network event handling onto the task queue so the job's start method returns quickly.
     */
    private static final String TAG = NetworkStateChangedHandler.class.getSimpleName();

    private final Context context;
    private final EventProcessor eventProcessor;
    private final TaskQueue queue;
    private final MapService mapService;
    private final PrismEventContextProvider prismEventContextProvider;
    private final PrismDiscoveryServiceClient prismDiscoveryServiceClient;
    private final CustomerMetadata customerMetadata;

    public NetworkStateChangedHandler(final Context context,
                                      final EventProcessor eventProcessor,
                                      final MapService mapService,
                                      final PrismEventContextProvider prismEventContextProvider,
                                      final PrismDiscoveryServiceClient prismDiscoveryServiceClient,
                                      final CustomerMetadata customerMetadata) {

        // Uses the shared queue rather than an injected one.
        this.queue = TaskQueue.shared();
        this.context = context;
        this.eventProcessor = eventProcessor;
        this.mapService = mapService;
        this.prismEventContextProvider = prismEventContextProvider;
        this.prismDiscoveryServiceClient = prismDiscoveryServiceClient;
        this.customerMetadata = customerMetadata;
    }

    /**
     * Use the {@code TaskQueue} to process the network connected event.
     */
    public void handleNetworkConnectedEvent(final HandleNetworkStateChangedCallback callback) {
        Logg.i(TAG, "Processing network connected event handler on a separate thread");

        // The method returns before the work is done. The callback runs on the queue after the
        // event is handled, and any exception, including one thrown by onSuccess, goes to
        // onFailure.
        queue.enqueue(() -> {
            try {
                handleNetworkEvent(EventType.NETWORK_CONNECTED);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Registration is checked on every event, so a device registered since the last event takes
     * the processing branch. Exceptions from either branch reach the caller's onFailure.
     */
    private void handleNetworkEvent(final EventType eventType) throws Exception {
        // check if device is already registered with cloud
        if (mapService.isDeviceRegistered()) {
            // device is already registered with the cloud
            // process the event
            eventProcessor.process(context, prismEventContextProvider.getContextForConnectivityChangeEvent(eventType));
        } else {
            // device is not registered with the cloud. Ping pfm service
            prismDiscoveryServiceClient.pingService(customerMetadata.getPFM(), customerMetadata.getCOR());
        }
    }
}
