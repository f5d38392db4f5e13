/*
 * Sits between callers and four local stores (avatars, enrolled profiles, profile suggestions and
 * directed ids), turning request and response DTOs into store calls and store results back into
 * response DTOs. Reads return null when the store has nothing, and otherwise come back flagged as
 * cached, with a CacheContext carrying the store's last-update time and, for profiles, its dirty
 * flag. Writes hand back the store's Deferred<Boolean>; where a method finds nothing to write it
 * returns an already completed Deferred holding true. Profiles written for create, update and
 * enroll requests are stored as dirty, while putProfile lets the caller choose the flag. Enrolling
 * takes the profile from the cached suggestions, and avatar ids in requests are resolved against
 * the avatar store.
 */
package com.amazon.prism.android.service.datafetcher;

import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.dtos.data.AvatarSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdInputMembersDTO;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdOutputMembersDTO;
import com.amazon.prism.android.service.dtos.data.ProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.CreateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.EnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.dtos.request.UnEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateAndEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.response.CacheContext;
import com.amazon.prism.android.service.dtos.response.CreateProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetPrismDirectedIdResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListAvatarsSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListEnrolledProfilesResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListProfileSuggestionsResponseDTO;
import com.amazon.prism.android.service.store.profile.AvatarStore;
import com.amazon.prism.android.service.store.profile.GetAllProfilesResponse;
import com.amazon.prism.android.service.store.profile.GetAvatarResponse;
import com.amazon.prism.android.service.store.profile.GetPrismDirectedIdResponse;
import com.amazon.prism.android.service.store.profile.GetProfileResponse;
import com.amazon.prism.android.service.store.profile.GetProfileSuggestionResponse;
import com.amazon.prism.android.service.store.profile.PrismDirectedIdStore;
import com.amazon.prism.android.service.store.profile.ProfileSuggestionsStore;
import com.amazon.prism.android.service.store.profile.ProfilesStore;
import com.amazon.prism.android.service.utils.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Provides a wrapper around low level data storage objects that simplifies the storing of
 * combinations of data, and basic data manipulation that simplifies data retrieval.
 */
public class LocalStorageManager {
    /**
     * The four stores are set only by the constructor, and every method reaches data through them.
     */
    private AvatarStore avatarStore;
    private ProfilesStore profilesStore;
    private ProfileSuggestionsStore profileSuggestionsStore;
    private PrismDirectedIdStore prismDirectedIdStore;

    public LocalStorageManager(AvatarStore avatarStore, ProfilesStore profilesStore, ProfileSuggestionsStore profileSuggestionsStore, PrismDirectedIdStore prismDirectedIdStore) {
        this.avatarStore = avatarStore;
        this.profilesStore = profilesStore;
        this.profileSuggestionsStore = profileSuggestionsStore;
        this.prismDirectedIdStore = prismDirectedIdStore;
    }

    /**
     * Looks up a single profile by customer directed id, profile id and program; null means the
     * store holds no entry for that key.
     */
    public GetProfileResponseDTO getProfile(GetProfileRequestDTO request) {
        GetProfileResponse getProfileResponse = profilesStore.getProfile(request.getProof().getCustomerDirectedId(), request.getProfileId(), request.getProgramName());
        GetProfileResponseDTO getProfileResponseDTO = null;
        if (getProfileResponse != null) {
            getProfileResponseDTO = new GetProfileResponseDTO(getProfileResponse.getEnrolledProfileDTO());
            // The cached flag and context tell the caller the profile came from local storage, and
            // whether it holds unsent local changes.
            getProfileResponseDTO.setCached(true);
            getProfileResponseDTO.setCacheContext(CacheContext.builder().setDirty(getProfileResponse.isDirty()).setLastUpdateTS(getProfileResponse.getLastUpdatedTS()).build());
        }
        return getProfileResponseDTO;
    }

    /**
     * Writes straight through; the caller decides whether the entry counts as dirty.
     */
    public Deferred<Boolean> putProfile(String customerDirectedId, String programName, EnrolledProfileDTO enrolledProfileDTO, boolean isDirty) {
        return profilesStore.putProfile(customerDirectedId, programName, enrolledProfileDTO, isDirty);
    }

    /**
     * The store takes the program name before the customer id, the reverse of this method's
     * parameters, so keep the order when editing the call.
     */
    public Deferred<Boolean> putProfiles(ListEnrolledProfilesResponseDTO listEnrolledProfilesResponseDTO, String customerDirectedId, String programName) {
        return profilesStore.putAllProfiles(programName, customerDirectedId, listEnrolledProfilesResponseDTO.getProfiles());
    }

    public Deferred<Boolean> putProfileSuggestions(ListProfileSuggestionsResponseDTO listProfileSuggestionsResponseDTO, String customerDirectedId, String programName) {
        List<ProfileSuggestionDTO> profileSuggestions = listProfileSuggestionsResponseDTO.getProfiles();
        return profileSuggestionsStore.putProfileSuggestions(customerDirectedId, programName, profileSuggestions);
    }

    /**
     * Builds the new profile locally from both sides of a create call: the id, creator and owner
     * come from the service response, and the name, type, avatar and custom attributes from the
     * request.
     */
    public Deferred<Boolean> createProfile(CreateProfileRequestDTO createProfileRequestDTO, CreateProfileResponseDTO createProfileResponseDTO) {
        // The stored type is ADULT unless the request's subtype equals CHILD, so any other subtype
        // is saved as ADULT.
        ProfileTypeDTO profileTypeDTO = new ProfileTypeDTO(ProfileTypeDTO.Type.ADULT);
        if (createProfileRequestDTO.getProfileType().getSubType().equals(ProfileTypeDTO.Type.CHILD)) {
            profileTypeDTO = new ProfileTypeDTO(ProfileTypeDTO.Type.CHILD);
        }
        AvatarDTO avatarDTO = null;
        // The avatar is taken from the avatar store by the request's avatar id; if that avatar is
        // not cached the profile is saved with a null avatar.
        GetAvatarResponse getAvatarResponse = avatarStore.getAvatar(createProfileRequestDTO.getAvatarId(),createProfileRequestDTO.getProgramName());
        if (getAvatarResponse != null) {
            avatarDTO = getAvatarResponse.getAvatarDTO();
        }
        EnrolledProfileDTO enrolledProfileDTO = EnrolledProfileDTO.enrolledProfileDTOBuilder()
                .setIsDefaultProfile(false)
                .setIsForeign(false)
                .setProfileId(createProfileResponseDTO.getProfileId())
                .setProfileName(createProfileRequestDTO.getProfileName())
                .setProfileType(profileTypeDTO)
                .setAvatar(avatarDTO)
                .setCustomAttributes(createProfileRequestDTO.getCustomAttributes())
                .setCreationDate(Clock.currentTimeMillis())
                .setEnrollmentDate(Clock.currentTimeMillis())
                .setCreatedBy(createProfileResponseDTO.getCreatedBy())
                .setOwnerId(createProfileResponseDTO.getOwnerId())
                .build();
        // Stored as dirty because the entry was built locally rather than read back from the
        // service.
        return profilesStore.putProfile(createProfileRequestDTO.getProof().getCustomerDirectedId(), createProfileRequestDTO.getProgramName(), enrolledProfileDTO, true);
    }

    /**
     * Returns null when the store has no response, a null list or an empty list, so callers never
     * get an empty cached result.
     */
    public ListEnrolledProfilesResponseDTO listEnrolledProfiles(ListEnrolledProfilesRequestDTO listEnrolledProfilesRequestDTO) {
        ListEnrolledProfilesResponseDTO listEnrolledProfilesResponseDTO = null;
        GetAllProfilesResponse getAllProfilesResponse = profilesStore.getAllProfiles(listEnrolledProfilesRequestDTO.getProgramName(), listEnrolledProfilesRequestDTO.getProof().getCustomerDirectedId());
        if (getAllProfilesResponse != null && getAllProfilesResponse.getProfiles() != null && getAllProfilesResponse.getProfiles().size() > 0) {
            // The dirty flag comes from the store's aggregate response, not from the individual
            // profiles.
            boolean isDirty = getAllProfilesResponse.isDirty();
            // Starts at Long.MAX_VALUE so the loop keeps the oldest update time; for profiles
            // updated at 500, 200 and 900 the context reports 200, the age of the stalest entry.
            long lastUpdateTS = Long.MAX_VALUE;
            List<EnrolledProfileDTO> profiles = new ArrayList<>();
            for (GetProfileResponse getProfileResponse : getAllProfilesResponse.getProfiles()) {
                if (lastUpdateTS > getProfileResponse.getLastUpdatedTS()) {
                    lastUpdateTS = getProfileResponse.getLastUpdatedTS();
                }
                profiles.add(getProfileResponse.getEnrolledProfileDTO());
            }
            // Sorting happens after the timestamp scan, so the order of the store's list does not
            // affect the reported time.
            sortEnrolledProfilesByEnrollmentDate(profiles);
            listEnrolledProfilesResponseDTO = new ListEnrolledProfilesResponseDTO(profiles);
            listEnrolledProfilesResponseDTO.setCached(true);
            listEnrolledProfilesResponseDTO.setCacheContext(CacheContext.builder().setDirty(isDirty).setLastUpdateTS(lastUpdateTS).build());
        }
        return listEnrolledProfilesResponseDTO;
    }

    /**
     * Edits the cached profile in place and writes it back; with no cached profile nothing is
     * written and the result is a completed true.
     */
    public Deferred<Boolean> updateProfile(UpdateProfileRequestDTO updateProfileRequestDTO) {
        Deferred<Boolean> result = CompletableDeferredKt.CompletableDeferred(true);
        String cdi = updateProfileRequestDTO.getProof().getCustomerDirectedId();
        GetProfileResponse getProfileResponse = profilesStore.getProfile(cdi, updateProfileRequestDTO.getProfileId(), updateProfileRequestDTO.getProgramName());
        if (getProfileResponse != null) {
            EnrolledProfileDTO enrolledProfileDTO = getProfileResponse.getEnrolledProfileDTO();
            // Name and custom attributes are replaced with the request's values as given, even
            // when those values are null.
            enrolledProfileDTO.setProfileName(updateProfileRequestDTO.getProfileName());
            enrolledProfileDTO.setCustomAttributes(updateProfileRequestDTO.getCustomAttributes());
            GetAvatarResponse getAvatarResponse = avatarStore.getAvatar(updateProfileRequestDTO.getAvatarId(), updateProfileRequestDTO.getProgramName());
            // The avatar is replaced only when the requested id is found in the avatar store;
            // otherwise the profile keeps its current avatar.
            if (getAvatarResponse != null) {
                enrolledProfileDTO.setAvatar(getAvatarResponse.getAvatarDTO());
            }
            result = profilesStore.putProfile(cdi, updateProfileRequestDTO.getProgramName(), enrolledProfileDTO, true);
        }
        return result;
    }

    /**
     * Enrolling turns a cached profile suggestion into an enrolled profile; when no suggestion
     * matches the requested id, nothing is stored and the result is a completed true.
     */
    public Deferred<Boolean> enrollProfile(EnrollProfileRequestDTO enrollProfileRequestDTO) {
        Deferred<Boolean> result = CompletableDeferredKt.CompletableDeferred(true);
        GetProfileSuggestionResponse getProfileSuggestionResponse = profileSuggestionsStore.getProfileSuggestions(enrollProfileRequestDTO.getProof().getCustomerDirectedId(), enrollProfileRequestDTO.getProgramName());
        if (getProfileSuggestionResponse != null && getProfileSuggestionResponse.getProfileDTOs() != null && getProfileSuggestionResponse.getProfileDTOs().size() > 0) {
            for (ProfileDTO profileDTO : getProfileSuggestionResponse.getProfileDTOs()) {
                // Only the first suggestion whose id matches is used, because the loop breaks
                // after writing it.
                if (profileDTO.getProfileId().equals(enrollProfileRequestDTO.getProfileId())) {
                    // Every field except the default flag and the enrollment date is copied from
                    // the suggestion; the enrollment date is the current time.
                    EnrolledProfileDTO enrolledProfileDTO = EnrolledProfileDTO.enrolledProfileDTOBuilder()
                            .setIsDefaultProfile(false)
                            .setIsForeign(profileDTO.isForeign())
                            .setProfileId(profileDTO.getProfileId())
                            .setProfileName(profileDTO.getProfileName())
                            .setProfileType(profileDTO.getProfileType())
                            .setAvatar(profileDTO.getAvatar())
                            .setCreatedBy(profileDTO.getCreatedBy())
                            .setCreationDate(profileDTO.getCreationDate())
                            .setCustomAttributes(profileDTO.getCustomAttributes())
                            .setOwnerId(profileDTO.getOwnerId())
                            .setEnrollmentDate(Clock.currentTimeMillis())
                            .build();
                    result = profilesStore.putProfile(enrollProfileRequestDTO.getProof().getCustomerDirectedId(), enrollProfileRequestDTO.getProgramName(), enrolledProfileDTO, true);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same lookup and first-match rule as enrollProfile, but the request's name, avatar and custom
     * attributes override those of the suggestion.
     */
    public Deferred<Boolean> updateAndEnrollProfile(UpdateAndEnrollProfileRequestDTO updateAndEnrollProfileRequestDTO) {
        Deferred<Boolean> result = CompletableDeferredKt.CompletableDeferred(true);
        GetProfileSuggestionResponse getProfileSuggestionResponse = profileSuggestionsStore.getProfileSuggestions(updateAndEnrollProfileRequestDTO.getProof().getCustomerDirectedId(), updateAndEnrollProfileRequestDTO.getProgramName());
        if (getProfileSuggestionResponse != null && getProfileSuggestionResponse.getProfileDTOs() != null && getProfileSuggestionResponse.getProfileDTOs().size() > 0) {
            for (ProfileDTO profileDTO : getProfileSuggestionResponse.getProfileDTOs()) {
                if (profileDTO.getProfileId().equals(updateAndEnrollProfileRequestDTO.getProfileId())) {
                    // A null name in the request keeps the suggestion's name.
                    String profileName = updateAndEnrollProfileRequestDTO.getProfileName() == null ? profileDTO.getProfileName() : updateAndEnrollProfileRequestDTO.getProfileName();
                    AvatarDTO avatarDTO = null;
                    // With an avatar id, the avatar comes only from the avatar store, and a miss
                    // leaves it null rather than falling back to the suggestion's avatar; without
                    // an id the suggestion's avatar is kept.
                    if (updateAndEnrollProfileRequestDTO.getAvatarId() != null) {
                        GetAvatarResponse getAvatarResponse = avatarStore.getAvatar(updateAndEnrollProfileRequestDTO.getAvatarId(), updateAndEnrollProfileRequestDTO.getProgramName());
                        if (getAvatarResponse != null) {
                            avatarDTO = getAvatarResponse.getAvatarDTO();
                        }
                    }
                    else {
                        avatarDTO = profileDTO.getAvatar();
                    }
                    // When both maps exist, the request's entries are merged into the suggestion's
                    // own map, so the cached suggestion object is changed too; a suggestion map of
                    // {a:1, b:2} with request {b:3} becomes {a:1, b:3}.
                    if (profileDTO.getCustomAttributes() != null && updateAndEnrollProfileRequestDTO.getCustomAttributes() != null) {
                        profileDTO.getCustomAttributes().putAll(updateAndEnrollProfileRequestDTO.getCustomAttributes());
                    }
                    else {
                        // With no suggestion map the request's map is used as is; with no request
                        // map the suggestion's is kept unchanged.
                        if (updateAndEnrollProfileRequestDTO.getCustomAttributes() != null) {
                            profileDTO.setCustomAttributes(updateAndEnrollProfileRequestDTO.getCustomAttributes());
                        }
                    }
                    EnrolledProfileDTO enrolledProfileDTO = EnrolledProfileDTO.enrolledProfileDTOBuilder()
                            .setIsDefaultProfile(false)
                            .setIsForeign(profileDTO.isForeign())
                            .setProfileId(profileDTO.getProfileId())
                            .setProfileName(profileName)
                            .setProfileType(profileDTO.getProfileType())
                            .setAvatar(avatarDTO)
                            .setCreatedBy(profileDTO.getCreatedBy())
                            .setCreationDate(profileDTO.getCreationDate())
                            .setCustomAttributes(profileDTO.getCustomAttributes())
                            .setOwnerId(profileDTO.getOwnerId())
                            .setEnrollmentDate(Clock.currentTimeMillis())
                            .build();
                    result = profilesStore.putProfile(updateAndEnrollProfileRequestDTO.getProof().getCustomerDirectedId(), updateAndEnrollProfileRequestDTO.getProgramName(), enrolledProfileDTO, true);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Unenrolling removes the profile entry for that customer, profile id and program from the
     * profiles store.
     */
    public Deferred<Boolean> unenrollProfile(UnEnrollProfileRequestDTO unEnrollProfileRequestDTO) {
        return profilesStore.delete(unEnrollProfileRequestDTO.getProof().getCustomerDirectedId(), unEnrollProfileRequestDTO.getProfileId(), unEnrollProfileRequestDTO.getProgramName());
    }

    /**
     * A null or empty suggestion list skips the store and returns a completed true.
     */
    public Deferred<Boolean> putAvatars(String programName, ListAvatarsSuggestionsResponseDTO listAvatarsSuggestionsResponseDTO) {
        Deferred<Boolean> result = CompletableDeferredKt.CompletableDeferred(true);
        List<AvatarSuggestionDTO> avatarSuggestions = listAvatarsSuggestionsResponseDTO.getAvatars();
        if (avatarSuggestions != null && avatarSuggestions.size() > 0) {
            // The suggestions are copied into a List<AvatarDTO> because the store takes that type,
            // and a List<AvatarSuggestionDTO> cannot be passed in its place even though each
            // element is an AvatarDTO.
            List<AvatarDTO> avatarDTOs = new ArrayList<>();
            for (AvatarSuggestionDTO avatarSuggestion : avatarSuggestions) {
                avatarDTOs.add(avatarSuggestion);
            }
            result = avatarStore.putAvatars(programName, avatarDTOs);
        }
        return result;
    }

    /**
     * Returns null on a cache miss; otherwise a one-element list pairing the stored id with the
     * caller's map directed id and client id.
     */
    public GetPrismDirectedIdResponseDTO getPrismDirectedId(PrismDirectedIdInputMembersDTO prismDirectedIdInputMembersDTO) {
        GetPrismDirectedIdResponse getPrismDirectedIdResponse = prismDirectedIdStore.getPrismDirectedId(prismDirectedIdInputMembersDTO.getMapDirectedId(), prismDirectedIdInputMembersDTO.getClientId());
        GetPrismDirectedIdResponseDTO getPrismDirectedIdResponseDTO = null;
        if (getPrismDirectedIdResponse != null) {
            List<PrismDirectedIdOutputMembersDTO> prismDirectedIds = new ArrayList<>();
            PrismDirectedIdOutputMembersDTO prismDirectedId = new PrismDirectedIdOutputMembersDTO(getPrismDirectedIdResponse.getPrismDirectedId(), prismDirectedIdInputMembersDTO.getMapDirectedId(), prismDirectedIdInputMembersDTO.getClientId());
            prismDirectedIds.add(prismDirectedId);
            getPrismDirectedIdResponseDTO = new GetPrismDirectedIdResponseDTO(prismDirectedIds);
            getPrismDirectedIdResponseDTO.setCached(true);
            // Only the last-update time is set here; no dirty flag is given for directed ids.
            getPrismDirectedIdResponseDTO.setCacheContext(CacheContext.builder().setLastUpdateTS(getPrismDirectedIdResponse.getLastUpdatedTS()).build());
        }
        return getPrismDirectedIdResponseDTO;
    }

    public Deferred<Boolean> putPrismDirectedIds(List<PrismDirectedIdOutputMembersDTO> prismDirectedIdOutputMembersDTOList) {
        return prismDirectedIdStore.putPrismDirectedIds(prismDirectedIdOutputMembersDTOList);
    }

    /**
     * Sorts the list in place, oldest enrollment first; Collections.sort is stable, so equal dates
     * keep their stored order, and ObjectUtils.compare puts a null date before any non-null one.
     */
    private void sortEnrolledProfilesByEnrollmentDate(List<EnrolledProfileDTO> profiles) {
        Collections.sort(profiles, (o1, o2) -> ObjectUtils.compare(o1.getEnrollmentDate(),
                o2.getEnrollmentDate()));
    }
}
