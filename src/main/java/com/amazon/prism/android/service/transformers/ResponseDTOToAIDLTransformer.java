/*
 * Builds AIDL response objects from the service's response DTOs, pairing each DTO with the AIDL
 * request it answers. Every overload echoes the program name and the request id from the original
 * request rather than from the DTO. The list and get responses rebuild nested avatars, enrollment
 * contexts and suggestion contexts element by element. They map each DTO profile sub-type to
 * AbstractProfile.Type by constant name and turn long timestamps into Date. The update, enroll,
 * update-and-enroll and unenroll responses take the profile id from the request, so their DTO
 * arguments are not read.
 */
package com.amazon.prism.android.service.transformers;

import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.dtos.data.AvatarSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.EnrolledProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.SuggestionContextDTO;
import com.amazon.prism.android.service.dtos.response.CreateProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.EnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListAvatarsSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListEnrolledProfilesResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListProfileSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.PutMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.UnEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateAndEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateProfileResponseDTO;
import com.amazon.prismaidl.data.AbstractProfile;
import com.amazon.prismaidl.data.Avatar;
import com.amazon.prismaidl.data.AvatarSuggestion;
import com.amazon.prismaidl.data.EnrolledProfile;
import com.amazon.prismaidl.data.EnrollmentContext;
import com.amazon.prismaidl.data.Profile;
import com.amazon.prismaidl.data.ProfileSuggestion;
import com.amazon.prismaidl.data.SuggestionContext;
import com.amazon.prismaidl.requests.BaseRequest;
import com.amazon.prismaidl.requests.CreateProfileRequest;
import com.amazon.prismaidl.requests.EnrollProfileRequest;
import com.amazon.prismaidl.requests.GetMetadataRequestV2;
import com.amazon.prismaidl.requests.GetProfileRequest;
import com.amazon.prismaidl.requests.ListAvatarSuggestionsRequest;
import com.amazon.prismaidl.requests.ListEnrolledProfilesRequest;
import com.amazon.prismaidl.requests.ListProfileSuggestionsRequest;
import com.amazon.prismaidl.requests.PutMetadataRequestV2;
import com.amazon.prismaidl.requests.UnenrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateAndEnrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateProfileRequest;
import com.amazon.prismaidl.responses.CreateProfileResponse;
import com.amazon.prismaidl.responses.EnrollProfileResponse;
import com.amazon.prismaidl.responses.GetMetadataResponseV2;
import com.amazon.prismaidl.responses.GetProfileResponse;
import com.amazon.prismaidl.responses.ListAvatarSuggestionsResponse;
import com.amazon.prismaidl.responses.ListEnrolledProfilesResponse;
import com.amazon.prismaidl.responses.ListProfileSuggestionsResponse;
import com.amazon.prismaidl.responses.PutMetadataResponseV2;
import com.amazon.prismaidl.responses.ResponseContext;
import com.amazon.prismaidl.responses.UnenrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateAndEnrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateProfileResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResponseDTOToAIDLTransformer {

    /**
     * Static-only utility; the throwing constructor prevents any instance, even one created
     * reflectively.
     */
    private ResponseDTOToAIDLTransformer() {
        throw new RuntimeException("No Instance...");
    }

    /**
     * Rebuilds each avatar suggestion one-for-one in list order, renaming the DTO's avatarId to
     * the AIDL id field. The response context carries only the request id taken from the incoming
     * request's context.
     */
    public static ListAvatarSuggestionsResponse transform(ListAvatarsSuggestionsResponseDTO avatarsSuggestions,
                                                          ListAvatarSuggestionsRequest request) {
        List<AvatarSuggestionDTO> avatars = avatarsSuggestions.getAvatars();
        // Presized to the DTO count, because exactly one output element is added per input
        // element.
        List<AvatarSuggestion> avatarSuggestions = new ArrayList<>(avatars.size());
        for (AvatarSuggestionDTO dto : avatars) {
            avatarSuggestions.add(AvatarSuggestion.builder()
                    .group(dto.getGroup())
                    .theme(dto.getTheme())
                    .id(dto.getAvatarId())
                    .urlMap(dto.getUrlMap())
                    .build());

        }
        return ListAvatarSuggestionsResponse.builder()
                .avatars(avatarSuggestions)
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * For each enrolled profile it builds an Avatar, then an EnrollmentContext, then the profile
     * itself. The enrollment context's program name comes from the request, so every entry in one
     * response shares the same program name regardless of the DTO.
     */
    public static ListEnrolledProfilesResponse transform(ListEnrolledProfilesResponseDTO enrolledProfiles,
                                                         ListEnrolledProfilesRequest request) {
        List<EnrolledProfileDTO> profiles = enrolledProfiles.getProfiles();
        List<EnrolledProfile> enrolledProfileList = new ArrayList<>(profiles.size());
        for (EnrolledProfileDTO dto : profiles) {
            // The avatar DTO is dereferenced without a check, so a profile with no avatar throws a
            // NullPointerException and aborts the whole list.
            AvatarDTO avatarDTO = dto.getAvatar();
            Avatar avatar = Avatar.builder()
                    .id(avatarDTO.getAvatarId())
                    .urlMap(avatarDTO.getUrlMap())
                    .build();
            // new Date(long) reads the DTO enrollment date as milliseconds since the epoch.
            EnrollmentContext enrollmentContext = EnrollmentContext.builder()
                    .enrollmentDate(new Date(dto.getEnrollmentDate()))
                    .programName(request.getProgramName())
                    .build();
            // The type is mapped from the profile type's sub-type by enum name; a sub-type with no
            // same-named AbstractProfile.Type constant makes valueOf throw
            // IllegalArgumentException.
            enrolledProfileList.add(EnrolledProfile.builder()
                    .id(dto.getProfileId())
                    .avatar(avatar)
                    .createdBy(dto.getCreatedBy())
                    .customAttributes(dto.getCustomAttributes())
                    .name(dto.getProfileName())
                    .type(AbstractProfile.Type.valueOf(dto.getProfileType().getSubType().name()))
                    .ownerId(dto.getOwnerId())
                    .enrollmentContext(enrollmentContext)
                    .defaultProfile(dto.isDefaultProfile())
                    .foreign(dto.isForeign())
                    .build());
        }

        return ListEnrolledProfilesResponse.builder()
                .enrolledProfiles(enrolledProfileList)
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * Works like the enrolled-profiles overload, but each profile carries a list of suggestion
     * contexts instead of a single enrollment context, and the response also receives top-level
     * custom attributes.
     */
    public static ListProfileSuggestionsResponse transform(ListProfileSuggestionsResponseDTO profileSuggestions,
                                                           ListProfileSuggestionsRequest request) {
        List<ProfileSuggestionDTO> profiles = profileSuggestions.getProfiles();
        List<ProfileSuggestion> profileSuggestionList = new ArrayList<>(profiles.size());
        for (ProfileSuggestionDTO profileSuggestion : profiles) {
            // As in the enrolled-profiles path, a null avatar here throws a NullPointerException.
            AvatarDTO avatarDTO = profileSuggestion.getAvatar();
            Avatar avatar = Avatar.builder()
                    .id(avatarDTO.getAvatarId())
                    .urlMap(avatarDTO.getUrlMap())
                    .build();
            // Presized and filled in order from the DTO contexts; an empty context list yields an
            // empty list, while a null list throws.
            List<SuggestionContext> suggestionContextsList = new ArrayList<>(profileSuggestion.getSuggestionContexts().size());
            for (SuggestionContextDTO suggestionContextDTO : profileSuggestion.getSuggestionContexts()) {
                // Unlike the enrolled-profiles path, the program name comes from each context DTO,
                // so one suggestion can span several programs; the enrollment date is again read
                // as epoch milliseconds.
                suggestionContextsList.add(SuggestionContext.builder()
                        .enrollmentDate(new Date(suggestionContextDTO.getEnrollmentDate()))
                        .active(suggestionContextDTO.isActive())
                        .programName(suggestionContextDTO.getProgramName())
                        .role(suggestionContextDTO.getRole())
                        .build());
            }
            // The DTO's getIsNotPickableReason value feeds notPickableReasons, and the pickable
            // flag is copied separately, so the two are not cross-checked here.
            profileSuggestionList.add(ProfileSuggestion.builder()
                    .id(profileSuggestion.getProfileId())
                    .avatar(avatar)
                    .createdBy(profileSuggestion.getCreatedBy())
                    .pickable(profileSuggestion.isPickable())
                    .notPickableReasons(profileSuggestion.getIsNotPickableReason())
                    .customAttributes(profileSuggestion.getCustomAttributes())
                    .name(profileSuggestion.getProfileName())
                    .type(AbstractProfile.Type.valueOf(profileSuggestion.getProfileType().getSubType().name()))
                    .ownerId(profileSuggestion.getOwnerId())
                    .suggestionContexts(suggestionContextsList)
                    .defaultProfile(profileSuggestion.isDefaultProfile())
                    .foreign(profileSuggestion.isForeign())
                    .build());
        }
        // The DTO's custom output becomes the response-level custom attributes, distinct from the
        // per-profile custom attributes set above.
        return ListProfileSuggestionsResponse.builder()
                .profileSuggestions(profileSuggestionList)
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .customAttributes(profileSuggestions.getCustomOutput())
                .build();
    }

    /**
     * Builds a single Profile from the DTO. It has no enrollment or suggestion context, and it
     * uses the same by-name sub-type mapping, which throws when a constant has no match.
     */
    public static GetProfileResponse transform(GetProfileResponseDTO profileDtoResponse, GetProfileRequest request) {
        ProfileDTO profileDTO = profileDtoResponse.getProfile();
        AvatarDTO avatarDTO = profileDTO.getAvatar();
        Avatar avatar = Avatar.builder()
                .id(avatarDTO.getAvatarId())
                .urlMap(avatarDTO.getUrlMap())
                .build();
        Profile profile = Profile.builder()
                .defaultProfile(profileDTO.isDefaultProfile())
                .avatar(avatar)
                .createdBy(profileDTO.getCreatedBy())
                .id(profileDTO.getProfileId())
                .name(profileDTO.getProfileName())
                .ownerId(profileDTO.getOwnerId())
                .type(AbstractProfile.Type.valueOf(profileDTO.getProfileType().getSubType().name()))
                .foreign(profileDTO.isForeign())
                .customAttributes(profileDTO.getCustomAttributes())
                .build();
        return GetProfileResponse.builder()
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .profile(profile)
                .build();
    }

    /**
     * This is the only profile-mutation overload that reads its id from the DTO, because the
     * created profile's id is produced by the service, not sent in the request.
     */
    public static CreateProfileResponse transform(CreateProfileResponseDTO profileDtoResponse, CreateProfileRequest request) {
        return CreateProfileResponse.builder()
                .programName(request.getProgramName())
                .createdProfileId(profileDtoResponse.getProfileId())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * The updated id is echoed from the request, so the DTO argument is not read.
     */
    public static UpdateProfileResponse transform(UpdateProfileResponseDTO profileDtoResponse, UpdateProfileRequest request) {
        return UpdateProfileResponse.builder()
                .updatedProfileId(request.getProfileId())
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * As with update, the enrolled id comes from the request and the DTO is not consulted.
     */
    public static EnrollProfileResponse transform(EnrollProfileResponseDTO profileDtoResponse, EnrollProfileRequest request) {
        return EnrollProfileResponse.builder()
                .enrolledProfileId(request.getProfileId())
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * Reports the request's profile id as the enrolled profile id; the DTO argument is not read.
     */
    public static UpdateAndEnrollProfileResponse transform(UpdateAndEnrollProfileResponseDTO profileDtoResponse, UpdateAndEnrollProfileRequest request) {
        return UpdateAndEnrollProfileResponse.builder()
                .enrolledProfileId(request.getProfileId())
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * The unenrolled id is echoed from the request; the DTO parameter is not read.
     */
    public static UnenrollProfileResponse transform(UnEnrollProfileResponseDTO dto, UnenrollProfileRequest request) {
        return UnenrollProfileResponse.builder()
                .unenrolledProfileId(request.getProfileId())
                .programName(request.getProgramName())
                .context(ResponseContext.builder().requestId(request.getContext().getRequestId()).build())
                .build();
    }

    /**
     * The DTO's unprocessed items map to the AIDL unprocessedMembers field, and the response
     * context is built through the shared helper below.
     */
    public static GetMetadataResponseV2 transform(GetMetadataResponseDTO dto, GetMetadataRequestV2 request) {
        return GetMetadataResponseV2.builder()
                .programName(request.getProgramName())
                .context(getResponseContext(request))
                .metadata(dto.getMetadata())
                .unprocessedMembers(dto.getUnprocessedItems())
                .build();
    }

    /**
     * Only the unprocessed member list is copied from the DTO; no metadata is returned for a put.
     */
    public static PutMetadataResponseV2 transform(PutMetadataResponseDTO dto, PutMetadataRequestV2 request) {
        return PutMetadataResponseV2.builder()
                .programName(request.getProgramName())
                .context(getResponseContext(request))
                .unprocessedMembers(dto.getPutMetadataUnprocessedMemberList())
                .build();
    }

    /**
     * Builds a response context that holds only the request id. The self-referential bound lets it
     * accept any request type in the BaseRequest hierarchy. The request's context must be
     * non-null, or getRequestId fails.
     */
    private static <T extends BaseRequest<T>> ResponseContext getResponseContext(final BaseRequest<T> request) {
        String requestId = request.getContext().getRequestId();
        return ResponseContext.builder().requestId(requestId).build();
    }
}
