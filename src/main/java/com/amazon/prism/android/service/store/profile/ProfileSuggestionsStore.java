/*
 * Caches profile suggestions per device as one JSON string, with avatars held apart in AvatarStore
 * and referenced only by id. putProfileSuggestions converts the DTOs into
 * ProfileSuggestionStoreModel entries, stamps the write time, serializes them and caches any
 * avatar the avatar store lacks. getProfileSuggestions reads the string back and rebuilds
 * ProfileDTOs by resolving each avatar id. Both directions pass the device id to the key-value
 * scope and to the avatar store, so reads must use the device id used on write. Serialization
 * failures are logged and recorded through MetricsRecorder instead of being thrown.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.dtos.data.ProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

@SuppressWarnings("all")
public class ProfileSuggestionsStore {
    private static final String TAG = ProfileSuggestionsStore.class.getSimpleName();
    /**
     * Values live under scopeTo(deviceId), with the scope argument as the key: one JSON entry per
     * scope per device.
     */
    private final KeyValueStore mSharedPrefsStore;
    /**
     * Suggestions keep only the avatar id; the avatar itself is stored here on write and looked up
     * here on read.
     */
    private final AvatarStore mAvatarStore;
    private final ObjectMapper mObjectMapper;
    private final MetricsRecorder metricsRecorder;

    public ProfileSuggestionsStore(KeyValueStore keyValueStore, AvatarStore avatarStore, ObjectMapper objectMapper, MetricsRecorder metricsRecorder) {
        this.mSharedPrefsStore = keyValueStore;
        this.mAvatarStore = avatarStore;
        this.mObjectMapper = objectMapper;
        this.metricsRecorder = metricsRecorder;
    }

    /**
     * Returns the deferred of the store write. A null or empty list, or a list that fails to
     * serialize, makes marshallToString return null. In that case nothing is written and an
     * already completed TRUE is returned, so any earlier value under this scope is kept.
     */
    public Deferred<Boolean> putProfileSuggestions(String scope, String deviceId, List<ProfileSuggestionDTO> profileSuggestions) {
        String profilesList = marshallToString(profileSuggestions, deviceId);
        if (profilesList != null) {
            return mSharedPrefsStore.scopeTo(deviceId).put(scope, profilesList);
        } else {
            return CompletableDeferredKt.CompletableDeferred(Boolean.TRUE);
        }
    }

    /**
     * Returns null when nothing is stored for this scope and device; otherwise returns the result
     * of unmarshall, which may itself be null.
     */
    public GetProfileSuggestionResponse getProfileSuggestions(String scope, String deviceId) {
        String value = mSharedPrefsStore.scopeTo(deviceId).get(scope);

        if (value != null) {
            return unmarshall(value, deviceId);
        }

        return null;
    }

    /**
     * Returns the JSON for the list, or null for a null or empty list or a serialization failure.
     * Each DTO's avatar and profile type are dereferenced unconditionally, so both must be
     * present.
     */
    private String marshallToString(List<ProfileSuggestionDTO> profileSuggestions, String deviceId) {
        if (profileSuggestions != null && profileSuggestions.size() > 0) {
            List<ProfileSuggestionStoreModel.ProfileSuggestionModel> profileSuggestionModels = new ArrayList<>();
            // Avatars are gathered during the loop but stored only after serialization succeeds,
            // so a failed marshall leaves the avatar store untouched.
            List<AvatarDTO> avatars = new ArrayList<>();

            for (ProfileSuggestionDTO profileSuggestionDTO : profileSuggestions) {
                avatars.add(profileSuggestionDTO.getAvatar());
                ProfileSuggestionStoreModel.ProfileSuggestionModel profileSuggestionModel = new ProfileSuggestionStoreModel.ProfileSuggestionModel();
                profileSuggestionModel.setAvatarId(profileSuggestionDTO.getAvatar().getAvatarId());
                profileSuggestionModel.setCreatedBy(profileSuggestionDTO.getCreatedBy());
                profileSuggestionModel.setCreationDate(profileSuggestionDTO.getCreationDate());
                profileSuggestionModel.setCustomAttributes(profileSuggestionDTO.getCustomAttributes());
                profileSuggestionModel.setOwnerId(profileSuggestionDTO.getOwnerId());
                profileSuggestionModel.setForeign(profileSuggestionDTO.isForeign());
                profileSuggestionModel.setProfileId(profileSuggestionDTO.getProfileId());
                profileSuggestionModel.setProfileName(profileSuggestionDTO.getProfileName());

                ProfileStoreModel.ProfileTypeModel profileTypeModel = new ProfileStoreModel.ProfileTypeModel();
                profileTypeModel.setEntityType(profileSuggestionDTO.getProfileType().getEntityType());
                // Maps the DTO subtype onto the store model's own enum. A subtype other than ADULT
                // or CHILD leaves the model's subtype unset.
                switch (profileSuggestionDTO.getProfileType().getSubType()) {
                    case ADULT:
                        profileTypeModel.setSubType(ProfileStoreModel.ProfileTypeModel.Type.ADULT);
                        break;
                    case CHILD:
                        profileTypeModel.setSubType(ProfileStoreModel.ProfileTypeModel.Type.CHILD);
                }
                profileSuggestionModel.setProfileType(profileTypeModel);

                profileSuggestionModels.add(profileSuggestionModel);
            }


            ProfileSuggestionStoreModel profileSuggestionStoreModel = new ProfileSuggestionStoreModel();
            // Time of this write in epoch milliseconds, handed back to readers as lastUpdatedTS.
            profileSuggestionStoreModel.set_lastUpdatedTS(System.currentTimeMillis());
            profileSuggestionStoreModel.setProfileSuggestionModels(profileSuggestionModels);

            try {
                String s = mObjectMapper.writeValueAsString(profileSuggestionStoreModel);
                // Runs before the JSON is returned, so the avatars the JSON refers to by id are
                // already cached when the caller writes it.
                putAvatars(deviceId, avatars);
                return s;
            } catch (IOException e) {
                Logg.wtf(TAG, "Exception in marshalling data into Profile Suggestion Store", e);
                PrismMetricEvent metricEvent = MetricEventCreator.create("ProfileSuggestionsStore.Marshall.ERROR");
                metricsRecorder.recordFailure(metricEvent, e);
                return null;
            }
        }

        return null;
    }

    /**
     * Rebuilds ProfileDTOs in stored order and is all-or-nothing: if any avatar id cannot be
     * resolved, the whole result is null rather than a partial list. For example, three stored
     * suggestions whose second avatar is missing yield null, not one or two profiles.
     */
    private GetProfileSuggestionResponse unmarshall(String s, String deviceId) {
        try {
            ProfileSuggestionStoreModel profileSuggestionStoreModel = mObjectMapper.readValue(s, ProfileSuggestionStoreModel.class);
            List<ProfileDTO> profileSuggestionDTOs = new ArrayList<>();

            if (profileSuggestionStoreModel != null) {
                if (profileSuggestionStoreModel.getProfileSuggestionModels() != null && profileSuggestionStoreModel.getProfileSuggestionModels().size() > 0) {
                    for (ProfileSuggestionStoreModel.ProfileSuggestionModel profileSuggestionModel : profileSuggestionStoreModel.getProfileSuggestionModels()) {
                        String avatarId = profileSuggestionModel.getAvatarId();
                        GetAvatarResponse getAvatarResponse = getAvatar(avatarId, deviceId);
                        if (getAvatarResponse != null) {
                            AvatarDTO avatarDTO = getAvatarResponse.getAvatarDTO();
                            ProfileDTO.Builder builder = ProfileDTO.builder()
                                    .setAvatar(avatarDTO)
                                    .setCustomAttributes(profileSuggestionModel.getCustomAttributes())
                                    .setCreatedBy(profileSuggestionModel.getCreatedBy())
                                    .setCreationDate(profileSuggestionModel.getCreationDate())
                                    .setOwnerId(profileSuggestionModel.getOwnerId())
                                    .setIsForeign(profileSuggestionModel.isForeign())
                                    .setProfileId(profileSuggestionModel.getProfileId())
                                    .setProfileName(profileSuggestionModel.getProfileName());

                            ProfileTypeDTO profileType = null;
                            // A stored entry without a subtype yields a profile whose profile type
                            // is null rather than failing.
                            if (profileSuggestionModel.getProfileType().getSubType() != null) {
                                switch (profileSuggestionModel.getProfileType().getSubType()) {
                                    case ADULT:
                                        profileType = new ProfileTypeDTO(profileSuggestionModel.getProfileType().getEntityType(), ProfileTypeDTO.Type.ADULT);
                                        break;
                                    case CHILD:
                                        profileType = new ProfileTypeDTO(profileSuggestionModel.getProfileType().getEntityType(), ProfileTypeDTO.Type.CHILD);
                                        break;
                                }
                            }
                            builder.setProfileType(profileType);
                            profileSuggestionDTOs.add(builder.build());
                        } else {
                            return null;
                        }
                    }
                }
            }

            // A model list that is empty or missing, or JSON that parses to null, reaches here
            // with no DTOs and yields null, the same as when nothing is stored.
            if (profileSuggestionDTOs.size() > 0) {
                return GetProfileSuggestionResponse.builder()
                        .setProfileDTOs(profileSuggestionDTOs)
                        .setLastUpdatedTS(profileSuggestionStoreModel.get_lastUpdatedTS())
                        .build();
            } else {
                return null;
            }
        } catch (IOException e) {
            Logg.wtf(TAG, "Exception in unmarshalling data from Profile Suggestion Store", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create("ProfileSuggestionsStore.Unmarshall.ERROR");
            metricsRecorder.recordFailure(metricEvent, e);
            return null;
        }
    }


    /**
     * The avatar is looked up under the device id; null means the avatar store has no entry for
     * that id.
     */
    private GetAvatarResponse getAvatar(String avatarId, String deviceId) {
        return mAvatarStore.getAvatar(avatarId, deviceId);
    }

    /**
     * Writes only the avatars the store lacks, so an avatar already present is never overwritten
     * by the copy carried in new suggestions.
     */
    private void putAvatars(String deviceId, List<AvatarDTO> avatarDTOs) {
        for (AvatarDTO avatarDTO : avatarDTOs) {
            GetAvatarResponse getAvatarResponse = getAvatar(avatarDTO.getAvatarId(), deviceId);
            if (getAvatarResponse == null) {
                mAvatarStore.putAvatar(deviceId, avatarDTO);
            }
        }
    }
}
