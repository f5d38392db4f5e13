/*
 * Persists avatars as JSON strings in a KeyValueStore, grouped under a scope named by the avatar
 * list id and keyed by avatar id. Writes go through marshallToString, which wraps the AvatarDTO in
 * an AvatarStoreModel stamped with the current time. Reads go through unmarshall, which rebuilds
 * the DTO and returns it with that timestamp in a GetAvatarResponse. Serialization errors are
 * logged and recorded as metric failures rather than thrown, and they show up as null results or
 * skipped entries.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public class AvatarStore {
    private static final String TAG = AvatarStore.class.getSimpleName();

    private final ObjectMapper mObjectMapper;
    private final KeyValueStore mSharedPrefsStore;
    private final MetricsRecorder metricsRecorder;

    public AvatarStore(final ObjectMapper objectMapper,
                       final KeyValueStore sharedPrefsStore,
                       final MetricsRecorder metricsRecorder) {
        mSharedPrefsStore = sharedPrefsStore;
        mObjectMapper = objectMapper;
        this.metricsRecorder = metricsRecorder;
    }

    /**
     * Returns null both when no entry exists and when the stored JSON cannot be parsed, so the
     * result alone does not tell the two cases apart.
     */
    public GetAvatarResponse getAvatar(final String avatarId, final String avatarsListId) {
        String avatarString = mSharedPrefsStore.scopeTo(avatarsListId).get(avatarId);
        if (avatarString != null) {
            return unmarshall(avatarString);
        }
        return null;
    }

    /**
     * If marshalling fails, nothing is written and an already-completed Deferred of true is
     * returned, so a serialization error looks like success to the caller.
     */
    public Deferred<Boolean> putAvatar(final String avatarsListId, final AvatarDTO avatarDTO) {
        String marshalledAvatarDTO = marshallToString(avatarDTO);
        if (marshalledAvatarDTO != null) {
            Deferred<Boolean> putResult = mSharedPrefsStore.scopeTo(avatarsListId)
                                                           .put(avatarDTO.getAvatarId(), marshalledAvatarDTO);
            return putResult;
        }
        return CompletableDeferredKt.CompletableDeferred(true);
    }

    /**
     * Batch enqueue a list of avatars to be added to a scope or updated if they already exist.
     *
     * @param avatarsListId the scope in which to insert the avatars.
     * @param avatars the avatars to add to the scope.
     * @return a {@link Deferred} that will be true on success and false otherwise.
     */
    public Deferred<Boolean> putAvatars(String avatarsListId, List<AvatarDTO> avatars) {
        // A null or empty list writes nothing and reports success. Otherwise every avatar that
        // serializes goes into one batch scoped to avatarsListId, and any that fail are left out.
        // For example, three avatars with one failure write two entries in a single putBatch call.
        if (avatars != null && avatars.size() > 0) {
            KeyValueBatch.ScopedBuilder builder = new KeyValueBatch.ScopedBuilder(
                avatarsListId, new KeyValueBatch.BaseBuilder());
            for (AvatarDTO avatar : avatars) {
                String marshalledAvatarDTO = marshallToString(avatar);
                if (marshalledAvatarDTO != null) {
                    builder.withKeyValue(avatar.getAvatarId(), marshalledAvatarDTO);
                }
            }
            return mSharedPrefsStore.putBatch(builder.build());
        } else {
            return CompletableDeferredKt.CompletableDeferred(true);
        }
    }

    private List<GetAvatarResponse> getAvatars(final String avatarsListId) {
        // Walks every key in the list's scope and loads each one through getAvatar, dropping
        // entries that fail to parse. An empty outcome is returned as null, not as an empty list.
        Set<String> avatarIds = mSharedPrefsStore.scopeTo(avatarsListId).keySet();
        List<GetAvatarResponse> avatarsResponses = new ArrayList<>();
        if (avatarIds != null && avatarIds.size() > 0) {
            for (String avatarId : avatarIds) {
                GetAvatarResponse getAvatarResponse = getAvatar(avatarId, avatarsListId);
                if (getAvatarResponse != null) {
                    avatarsResponses.add(getAvatarResponse);
                }
            }
        }
        if (avatarsResponses.size() > 0) {
            return avatarsResponses;
        }
        return null;
    }

    public Deferred<Boolean> clear() {
        // No scope is applied before clearing, so this is not limited to a single avatarsListId.
        return mSharedPrefsStore.clear();
    }

    private GetAvatarResponse unmarshall(final String json) {
        try {
            AvatarStoreModel avatarStoreModel = mObjectMapper.readValue(json, AvatarStoreModel.class);
            AvatarDTO avatarDTO = new AvatarDTO(avatarStoreModel.getId(), avatarStoreModel.getUrlMap());
            return GetAvatarResponse.builder()
                    .setAvatarDTO(avatarDTO)
                    .setLastUpdatedTS(avatarStoreModel.get_lastUpdatedTS())
                    .build();
        } catch (IOException e) {
            Logg.wtf(TAG, "Error in de-serializing Avatar from store", e);
            PrismMetricEvent event = MetricEventCreator.create("AvatarStore.Unmarshall.ERROR");
            metricsRecorder.recordFailure(event, e);
        }
        return null;
    }

    private String marshallToString(AvatarDTO avatarDTO) {
        AvatarStoreModel avatarStoreModel = new AvatarStoreModel();
        avatarStoreModel.setId(avatarDTO.getAvatarId());
        avatarStoreModel.setUrlMap(avatarDTO.getUrlMap());
        // The time is taken at marshalling, so every write refreshes it, even when the avatar data
        // has not changed.
        avatarStoreModel.set_lastUpdatedTS(System.currentTimeMillis());
        try {
            return mObjectMapper.writeValueAsString(avatarStoreModel);
        } catch (IOException e) {
            Logg.wtf(TAG, "Error in serializing Avatar", e);
            PrismMetricEvent event = MetricEventCreator.create("AvatarStore.Marshall.ERROR");
            metricsRecorder.recordFailure(event, e);
        }
        return null;
    }
}
