/*
 * Keeps enrolled profiles as JSON keyed by profile id under scopeTo(scope).scopeTo(deviceId), with
 * a second key-value store holding one isDirty flag per scope and device. Public reads take the
 * read lock and public writes take the write lock of one ReadWriteLock, so writes on one instance
 * never overlap each other or a read. putProfile and delete set the flag, putAllProfiles clears
 * both stores and writes it as false, and getAllProfiles reports it. Reads go through get and
 * unmarshall; writes go through put or the batch path, both using marshallToString.
 */
package com.amazon.prism.android.service.store.profile;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * Stores enrolled profiles and returns only those whose avatars are available. Avatars included
 * in a profile are cached in the avatar store, and the store is marked dirty when a profile
 * cannot be written.
 */
@SuppressWarnings("all")
public class ProfilesStore {
    private static final String TAG = ProfilesStore.class.getSimpleName();
    /**
     * Key of the dirty flag inside the dirty store; its value is the string form of a boolean.
     */
    public static final String IS_DIRTY = "isDirty";
    private final KeyValueStore mSharedPrefsStore;
    /**
     * Holds only the dirty flag, scoped by scope then device, separately from the profile JSON.
     */
    private final KeyValueStore mDirtySharedPrefsStore;
    private final AvatarStore mAvatarStore;
    private final ObjectMapper mObjectMapper;
    private final MetricsRecorder metricsRecorder;
    /**
     * Guards every public read and write on both key-value stores. It is not final, but it is
     * assigned only in the constructor.
     */
    private ReadWriteLock lock;

    public ProfilesStore(final AvatarStore avatarStore,
                         final ObjectMapper objectMapper,
                         final KeyValueStore keyValueStore,
                         final KeyValueStore dirtyKeyValueStore,
                         final MetricsRecorder metricsRecorder) {
        this(avatarStore, objectMapper, keyValueStore, dirtyKeyValueStore, metricsRecorder, new ReentrantReadWriteLock());
    }

    /**
     * Package-private constructor that lets a caller choose the lock; the public constructor
     * passes a new ReentrantReadWriteLock.
     */
    ProfilesStore(final AvatarStore avatarStore,
                  final ObjectMapper objectMapper,
                  final KeyValueStore keyValueStore,
                  final KeyValueStore dirtyKeyValueStore,
                  final MetricsRecorder metricsRecorder,
                  final ReadWriteLock lock) {
        this.mSharedPrefsStore = keyValueStore;
        this.mDirtySharedPrefsStore = dirtyKeyValueStore;
        this.mAvatarStore = avatarStore;
        this.mObjectMapper = objectMapper;
        this.metricsRecorder = metricsRecorder;
        this.lock = lock;
    }

    /**
     * Returns null if the profile id is absent or its avatar cannot be resolved.
     */
    public GetProfileResponse getProfile(String deviceId, final String profileId, String scope) {
        try {
            lock.readLock().lock();
            return get(deviceId, profileId, scope);
        } finally {
            lock.readLock().unlock();
        }
    }

    public Deferred<Boolean> putProfile(String deviceId, String scope, EnrolledProfileDTO profile, boolean isDirty) {
        try {
            lock.writeLock().lock();
            // Mark the store dirty before writing a dirty profile
            if (isDirty) {
                setStoreDirty(deviceId, scope, true);
            }
            final Deferred<Boolean> deferred = put(deviceId, scope, profile, isDirty);

            // Only a result that has already completed at this point is checked. A put that fails
            // at once, such as a profile without an avatar, marks the store dirty, while a write
            // still pending is returned without this check.
            if (deferred.isCompleted() && !deferred.getCompleted()) {
                setStoreDirty(deviceId, scope, true);
            }

            return deferred;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns null when the scope and device have no profile keys at all. Otherwise profiles whose
     * avatar is missing are dropped; if every profile is dropped, the response carries a null list
     * but still reports the dirty flag.
     */
    public GetAllProfilesResponse getAllProfiles(final String scope, final String deviceId) {
        try {
            lock.readLock().lock();
            final Set<String> profileIds = mSharedPrefsStore.scopeTo(scope).scopeTo(deviceId).keySet();
            if (profileIds == null || profileIds.size() == 0) {
                return null;
            }
            List<GetProfileResponse> getProfileResponses = new ArrayList<>();
            for (String profileId : profileIds) {
                GetProfileResponse getProfileResponse = get(deviceId, profileId, scope);
                if (getProfileResponse != null) {
                    getProfileResponses.add(getProfileResponse);
                }
            }

            // A missing flag counts as dirty, so a device whose flag was never written reports
            // true.
            final boolean isStoreDirty = isStoreDirty(deviceId, scope);
            return new GetAllProfilesResponse(getProfileResponses.size() > 0 ? getProfileResponses : null, isStoreDirty);
        } finally {
            lock.readLock().unlock();
        }

    }

    /**
     * Replaces the stored profiles with the given list. The stores are cleared even when the list
     * is null or empty; in that case an already completed TRUE is returned, otherwise the deferred
     * of the batch write is returned.
     */
    public Deferred<Boolean> putAllProfiles(final String scope, final String deviceId, final List<EnrolledProfileDTO> enrolledProfileDTOs) {
        Deferred<Boolean> deferred = CompletableDeferredKt.CompletableDeferred(Boolean.TRUE);
        try {
            lock.writeLock().lock();

            // Clear the store
            clear();

            // Keys added here land under scopeTo(scope).scopeTo(deviceId), the same place that put
            // and get use.
            KeyValueBatch.ScopedBuilder batchBuilder = new KeyValueBatch.ScopedBuilder(scope, new KeyValueBatch.BaseBuilder()).scopeTo(deviceId);
            if (enrolledProfileDTOs != null && enrolledProfileDTOs.size() > 0) {
                List<AvatarDTO> avatars = new ArrayList<>();
                for (EnrolledProfileDTO enrolledProfileDTO : enrolledProfileDTOs) {
                    if (enrolledProfileDTO != null && enrolledProfileDTO.getAvatar() != null) {
                        // Bulk-loaded profiles are always stored with dirty set to false. A
                        // profile without an avatar is skipped, as a single put does not store it.
                        String profileStoreAsString = marshallToString(enrolledProfileDTO, false);
                        if (profileStoreAsString != null) {
                            // Collects only avatars missing from the avatar store, and only for
                            // profiles that serialized.
                            if (getAvatar(enrolledProfileDTO.getAvatar().getAvatarId(), scope) == null) {
                                avatars.add(enrolledProfileDTO.getAvatar());
                            }
                        }
                        batchBuilder.withKeyValue(enrolledProfileDTO.getProfileId(), profileStoreAsString);
                    }
                }

                // Writes all collected avatars in one call, before the profile batch is written.
                mAvatarStore.putAvatars(scope, avatars);

                deferred = mSharedPrefsStore.putBatch(batchBuilder.build());
            }
            // Runs whether or not any profile was written, so after a bulk load, even an empty
            // one, the store reads as clean.
            setStoreDirty(deviceId, scope, false);
        } finally {
            lock.writeLock().unlock();
        }
        return deferred;
    }

    /**
     * Marks the store dirty before removing the key; the flag stays true even if the profile id
     * was not present.
     */
    public Deferred<Boolean> delete(String deviceId, String profileId, String scope) {
        try {
            lock.writeLock().lock();

            // Mark dirty
            setStoreDirty(deviceId, scope, true);

            return mSharedPrefsStore.scopeTo(scope).scopeTo(deviceId).delete(profileId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Called on the unscoped stores rather than on a scope/device view. Only the profile store's
     * deferred is returned, and putAllProfiles does not use either one.
     */
    private Deferred<Boolean> clear() {
        mDirtySharedPrefsStore.clear();
        return mSharedPrefsStore.clear();
    }

    /**
     * Writes "true" or "false" under IS_DIRTY; every caller here ignores the returned deferred.
     */
    private Deferred<Boolean> setStoreDirty(String deviceId, String scope, boolean isDirty) {
        return mDirtySharedPrefsStore.scopeTo(scope).scopeTo(deviceId).put(IS_DIRTY, String.valueOf(isDirty));
    }

    /**
     * Only an absent flag defaults to true; any stored value other than "true" (in any letter
     * case) parses as false.
     */
    private boolean isStoreDirty(String deviceId, String scope) {
        String isDirty = mDirtySharedPrefsStore.scopeTo(scope).scopeTo(deviceId).get(IS_DIRTY);
        if (isDirty == null) {
            return true;
        }
        return Boolean.parseBoolean(isDirty);
    }


    /**
     * Resolves the avatar under the scope passed in, so a profile finds its avatar only if it was
     * cached under the same scope. Returns null when the avatar is missing or the JSON cannot be
     * read.
     */
    private GetProfileResponse unmarshall(String value, String scope) {
        final ProfileStoreModel profileStoreModel;
        try {
            profileStoreModel = mObjectMapper.readValue(value, ProfileStoreModel.class);
            final GetAvatarResponse getAvatarResponse = getAvatar(profileStoreModel.getAvatarId(), scope);

            if (getAvatarResponse != null) {
                EnrolledProfileDTO enrolledProfileDTO = new EnrolledProfileDTO(profileStoreModel.getEnrollmentDate());
                enrolledProfileDTO.setAvatar(getAvatarResponse.getAvatarDTO());
                enrolledProfileDTO.setCustomAttributes(profileStoreModel.getCustomAttributes());

                enrolledProfileDTO.setCreatedBy(profileStoreModel.getCreatedBy());
                enrolledProfileDTO.setCreationDate(profileStoreModel.getCreationDate());
                enrolledProfileDTO.setDefaultProfile(profileStoreModel.isDefaultProfile());
                enrolledProfileDTO.setForeign(profileStoreModel.isForeign());
                enrolledProfileDTO.setOwnerId(profileStoreModel.getOwnerId());
                enrolledProfileDTO.setProfileId(profileStoreModel.getProfileId());
                enrolledProfileDTO.setProfileName(profileStoreModel.getProfileName());
                ProfileTypeDTO profileType = null;

                // A subtype other than ADULT or CHILD leaves profileType null.
                switch (profileStoreModel.getProfileType().getSubType()) {
                    case ADULT:
                        profileType =
                                new ProfileTypeDTO(profileStoreModel.getProfileType().getEntityType(),
                                        ProfileTypeDTO.Type.ADULT);
                        break;
                    case CHILD:
                        profileType =
                                new ProfileTypeDTO(profileStoreModel.getProfileType().getEntityType(),
                                        ProfileTypeDTO.Type.CHILD);
                        break;
                }

                enrolledProfileDTO.setProfileType(profileType);

                // The dirty bit and the timestamp come from the stored JSON, as marshallToString
                // wrote them.
                return GetProfileResponse.builder()
                        .setEnrolledProfileDTO(enrolledProfileDTO)
                        .setDirty(profileStoreModel.isDirty())
                        .setLastUpdatedTS(profileStoreModel.get_lastUpdatedTS())
                        .build();
            } else {
                return null;
            }
        } catch (IOException e) {
            Logg.wtf(TAG, "Exception in unmarshalling data from Profile Store", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create("ProfileStore.Unmarshall.ERROR");
            metricsRecorder.recordFailure(metricEvent, e);
            return null;
        }
    }

    /**
     * Serializes the profile with the given dirty bit and the current time; the avatar id is set
     * only when an avatar exists. The profile type is dereferenced, so it must be non-null.
     * Returns null after logging and recording a metric if serialization fails.
     */
    private String marshallToString(EnrolledProfileDTO enrolledProfileDTO, boolean isDirty) {
        final ProfileStoreModel data = new ProfileStoreModel();
        if (enrolledProfileDTO.getAvatar() != null) {
            data.setAvatarId(enrolledProfileDTO.getAvatar().getAvatarId());
        }

        data.setCreatedBy(enrolledProfileDTO.getCreatedBy());
        data.setCreationDate(enrolledProfileDTO.getCreationDate());
        data.setCustomAttributes(enrolledProfileDTO.getCustomAttributes());
        data.setDefaultProfile(enrolledProfileDTO.isDefaultProfile());
        data.setForeign(enrolledProfileDTO.isForeign());
        data.setOwnerId(enrolledProfileDTO.getOwnerId());
        data.setProfileId(enrolledProfileDTO.getProfileId());
        data.setProfileName(enrolledProfileDTO.getProfileName());
        data.setEnrollmentDate(enrolledProfileDTO.getEnrollmentDate());
        data.setDirty(isDirty);

        ProfileStoreModel.ProfileTypeModel profileTypeModel = new ProfileStoreModel.ProfileTypeModel();
        profileTypeModel.setEntityType(enrolledProfileDTO.getProfileType().getEntityType());
        switch (enrolledProfileDTO.getProfileType().getSubType()) {
            case ADULT:
                profileTypeModel.setSubType(ProfileStoreModel.ProfileTypeModel.Type.ADULT);
                break;
            case CHILD:
                profileTypeModel.setSubType(ProfileStoreModel.ProfileTypeModel.Type.CHILD);
                break;
        }

        data.setProfileType(profileTypeModel);
        data.set_lastUpdatedTS(System.currentTimeMillis());

        try {
            return mObjectMapper.writeValueAsString(data);
        } catch (IOException e) {
            Logg.wtf(TAG, "Exception in marshalling data into Profile Store", e);
            PrismMetricEvent metricEvent = MetricEventCreator.create("ProfileStore.Marshall.ERROR");
            metricsRecorder.recordFailure(metricEvent, e);
        }

        return null;
    }

    // Helper Methods
    private GetAvatarResponse getAvatar(String avatarId, String scope) {
        return mAvatarStore.getAvatar(avatarId, scope);
    }

    /**
     * A null profile or a serialization failure returns a completed TRUE without writing. A
     * profile with no avatar returns a completed FALSE, which putProfile turns into a dirty mark.
     * Otherwise a missing avatar is cached under scope and the JSON is stored under the profile
     * id.
     */
    private Deferred<Boolean> put(String deviceId, String scope, final EnrolledProfileDTO enrolledProfileDTO, boolean isDirty) {
        if (enrolledProfileDTO != null) {
            String profileStoreAsJson = marshallToString(enrolledProfileDTO, isDirty);
            if (profileStoreAsJson != null) {
                if (enrolledProfileDTO.getAvatar() == null) {
                    return CompletableDeferredKt.CompletableDeferred(Boolean.FALSE);
                }

                if (getAvatar(enrolledProfileDTO.getAvatar().getAvatarId(), scope) == null) {
                    mAvatarStore.putAvatar(scope, enrolledProfileDTO.getAvatar());
                }
                return mSharedPrefsStore.scopeTo(scope).scopeTo(deviceId).put(enrolledProfileDTO.getProfileId(), profileStoreAsJson);
            }
        }
        return CompletableDeferredKt.CompletableDeferred(Boolean.TRUE);
    }

    /**
     * Lookup without locking, shared by getProfile and getAllProfiles, which both hold the read
     * lock when they call it.
     */
    private GetProfileResponse get(String deviceId, final String profileId, String scope) {
        String value = mSharedPrefsStore.scopeTo(scope).scopeTo(deviceId).get(profileId);
        if (value != null) {
            return unmarshall(value, scope);
        }

        return null;
    }
}
