/*
 * Stores one JSON value per pair of clientId and mapDirectedId in a KeyValueStore, scoped by
 * clientId and keyed by mapDirectedId. Single reads and writes run under a ReadWriteLock, so
 * lookups can run together while a single put excludes them. The batch write merges per-client
 * groups into one batch and does not take the lock. JSON errors are logged and recorded as
 * metrics, and they surface as null reads or skipped single writes.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdOutputMembersDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.keyvaluestore.KeyValue;
import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public class PrismDirectedIdStore {
    private static final String TAG = PrismDirectedIdStore.class.getSimpleName();

    private final ObjectMapper mObjectMapper;
    private final KeyValueStore mSharedPrefsStore;
    private final MetricsRecorder metricsRecorder;
    /**
     * Guards single-entry access; the package-private constructor can accept a different
     * ReadWriteLock instead of the default.
     */
    private ReadWriteLock lock;

    public PrismDirectedIdStore(final ObjectMapper objectMapper,
                                final KeyValueStore store,
                                final MetricsRecorder metricsRecorder) {
        // Defaults to a non-fair ReentrantReadWriteLock, which lets the same thread acquire it
        // again while already holding it.
        this(objectMapper, store, metricsRecorder, new ReentrantReadWriteLock());
    }

    // package private
    PrismDirectedIdStore(final ObjectMapper objectMapper,
                         final KeyValueStore store,
                         final MetricsRecorder metricsRecorder,
                         final ReadWriteLock lock) {
        mObjectMapper = objectMapper;
        mSharedPrefsStore = store;
        this.metricsRecorder = metricsRecorder;
        this.lock = lock;
    }

    public GetPrismDirectedIdResponse getPrismDirectedId(final String mapDirectedId, final String clientId) {
        try {
            // The read lock lets several lookups run at once, but each waits for any write in
            // progress through putPrismDirectedId.
            lock.readLock().lock();
            return get(mapDirectedId, clientId);
        } finally {
            lock.readLock().unlock();
        }
    }

    public Deferred<Boolean> putPrismDirectedId(final PrismDirectedIdOutputMembersDTO prismDirectedIdOutputMembersDTO){
        try {
            lock.writeLock().lock();
            // The lock covers only issuing the put. It is released as soon as put returns, whether
            // or not the returned Deferred has completed.
            return put(prismDirectedIdOutputMembersDTO);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public Deferred<Boolean> putPrismDirectedIds(final List<PrismDirectedIdOutputMembersDTO> prismDirectedIdOutputMembersDTOs) {

        final List<KeyValue> accumulator = new ArrayList<>();

        if (prismDirectedIdOutputMembersDTOs != null && prismDirectedIdOutputMembersDTOs.size() > 0) {

            // Sorting places DTOs with equal clientId next to each other, which the loop needs
            // because it starts a new scoped builder whenever the clientId changes. The sort
            // reorders the caller's list in place, and it throws if any clientId is null.
            Collections.sort(prismDirectedIdOutputMembersDTOs, (o1, o2) -> o1.getClientId().compareTo(o2.getClientId()));

            String scope = prismDirectedIdOutputMembersDTOs.get(0).getClientId();
            // We will use this as our accumulator
            KeyValueBatch.ScopedBuilder builder = new KeyValueBatch.ScopedBuilder(scope, new KeyValueBatch.BaseBuilder());

            // Example: clientIds b, a, b sort to a, b, b. The a group is flushed into the
            // accumulator when the first b appears, and both b entries then share one builder.
            for (PrismDirectedIdOutputMembersDTO dto : prismDirectedIdOutputMembersDTOs) {
                // if the scope changes, build the keyvaluebatch inside the builder and clear the builder
                if (!scope.equals(dto.getClientId())) {
                    accumulator.addAll(builder.build().getKeyValueBatch());
                    scope = dto.getClientId();
                    builder = new KeyValueBatch.ScopedBuilder(scope, new KeyValueBatch.BaseBuilder());
                }
                builder.withKeyValue(dto.getMapDirectedId(), marshallToString(dto));
            }

            // Flushes the last group, which the loop never flushes on its own, then writes every
            // group through a single putBatch call.
            accumulator.addAll(builder.build().getKeyValueBatch());
            System.out.println(accumulator);
            return mSharedPrefsStore.putBatch(new KeyValueBatch(accumulator));

        } else {
            // Nothing to store counts as success
            return CompletableDeferredKt.CompletableDeferred(true);
        }
    }

    public Deferred<Boolean> clear() {
        // Applies no clientId scope and takes no lock before clearing.
        return mSharedPrefsStore.clear();
    }

    private String marshallToString(PrismDirectedIdOutputMembersDTO prismDirectedIdOutputMembersDTO) {
        PrismDirectedIdStoreModel prismDirectedIdStoreModel = new PrismDirectedIdStoreModel();
        prismDirectedIdStoreModel.setPrismDirectedId(prismDirectedIdOutputMembersDTO.getPrismDirectedId());
        // Each write, single or batch, records its own marshalling time.
        prismDirectedIdStoreModel.set_lastUpdatedTS(System.currentTimeMillis());
        try {
            return mObjectMapper.writeValueAsString(prismDirectedIdStoreModel);
        } catch (IOException e) {
            Logg.wtf(TAG, "Error in serializing PrismDirectedId", e);
            PrismMetricEvent event = MetricEventCreator.create("PrismDirectedIdStore.Marshall.ERROR");
            metricsRecorder.recordFailure(event, e);
        }
        return null;
    }

    private GetPrismDirectedIdResponse unmarshall(final String json) {
        try {
            PrismDirectedIdStoreModel prismDirectedIdStoreModel = mObjectMapper.readValue(json, PrismDirectedIdStoreModel.class);
            return GetPrismDirectedIdResponse.builder()
                    .setPrismDirectedId(prismDirectedIdStoreModel.getPrismDirectedId())
                    .setLastUpdatedTS(prismDirectedIdStoreModel.get_lastUpdatedTS())
                    .build();
        } catch (IOException e) {
            Logg.wtf(TAG, "Error in de-serializing PrismDirectedId from store", e);
            PrismMetricEvent event = MetricEventCreator.create("PrismDirectedIdStore.Unmarshall.ERROR");
            metricsRecorder.recordFailure(event, e);
        }
        return null;
    }

    private GetPrismDirectedIdResponse get(String mapDirectedId, String clientId) {
        // Looks up mapDirectedId in the clientId scope; a missing entry and an unparsable one both
        // yield null.
        String prismDirectedIdString = mSharedPrefsStore.scopeTo(clientId).get(mapDirectedId);
        if (prismDirectedIdString != null) {
            return unmarshall(prismDirectedIdString);
        }
        return null;
    }

    private Deferred<Boolean> put(final PrismDirectedIdOutputMembersDTO prismDirectedIdOutputMembersDTO) {
        // A null DTO or a marshalling failure writes nothing and returns an already-completed
        // Deferred of true, the same result as a successful write.
        if (prismDirectedIdOutputMembersDTO != null) {
            String marshalledPrismDirectedIdDTO = marshallToString(prismDirectedIdOutputMembersDTO);
            if (marshalledPrismDirectedIdDTO != null) {
                Deferred<Boolean> putResult = mSharedPrefsStore.scopeTo(prismDirectedIdOutputMembersDTO.getClientId())
                                                                   .put(prismDirectedIdOutputMembersDTO.getMapDirectedId(), marshalledPrismDirectedIdDTO);
                return putResult;
            }
        }
        return CompletableDeferredKt.CompletableDeferred(true);
    }
}
