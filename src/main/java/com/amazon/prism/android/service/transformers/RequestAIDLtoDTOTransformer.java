/*
 * Converts incoming AIDL request objects into the service's request DTOs, with one static
 * transform overload per request kind that the compiler picks from the static type of the request
 * argument. Each overload places the caller-supplied requestId first, then copies the request's
 * proof, context and program name, then the fields specific to that operation. Enum values cross
 * between the two type families by constant name. No state is kept between calls, so the overloads
 * can be called in any order.
 */
package com.amazon.prism.android.service.transformers;

import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.CreateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.EnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListAvatarSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListProfileSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.request.PutMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.UnEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateAndEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateProfileRequestDTO;
import com.amazon.prismaidl.data.AbstractProfile;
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

import java.util.ArrayList;
import java.util.List;

public class RequestAIDLtoDTOTransformer {

    /**
     * Every member is static, so the constructor throws to stop instantiation, including
     * reflective instantiation that bypasses the private modifier.
     */
    private RequestAIDLtoDTOTransformer() {
        throw new RuntimeException("No Instance...");
    }

    /**
     * The AIDL profile type is mapped to the DTO enum by constant name, so an AIDL constant with
     * no same-named DTO constant makes valueOf throw IllegalArgumentException, and a null profile
     * type fails at name() with a NullPointerException.
     */
    public static CreateProfileRequestDTO transform(CreateProfileRequest request, String requestId) {
        return new CreateProfileRequestDTO(
                requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileName(),
                new ProfileTypeDTO(ProfileTypeDTO.Type.valueOf(request.getProfileType().name())),
                request.getAvatarId(),
                request.getCustomAttributes());
    }

    /**
     * Unlike the create overload, no profile type is copied here; the profile id identifies the
     * target, and name, avatar and custom attributes are passed through unchanged.
     */
    public static UpdateProfileRequestDTO transform(UpdateProfileRequest request, String requestId) {
        return new UpdateProfileRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileId(),
                request.getProfileName(),
                request.getAvatarId(),
                request.getCustomAttributes());
    }

    /**
     * Beyond the common proof, context and program name, only the profile id is forwarded.
     */
    public static EnrollProfileRequestDTO transform(EnrollProfileRequest request, String requestId) {
        return new EnrollProfileRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileId());
    }

    /**
     * Carries the same field set as the plain update overload, in the same order.
     */
    public static UpdateAndEnrollProfileRequestDTO transform(UpdateAndEnrollProfileRequest request, String requestId) {
        return new UpdateAndEnrollProfileRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileId(),
                request.getProfileName(),
                request.getAvatarId(),
                request.getCustomAttributes());
    }

    /**
     * Mirrors the enroll overload field for field.
     */
    public static UnEnrollProfileRequestDTO transform(UnenrollProfileRequest request, String requestId) {
        return new UnEnrollProfileRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileId());
    }

    /**
     * Needs nothing beyond the common fields, because the listing is scoped by program name.
     */
    public static ListEnrolledProfilesRequestDTO transform(ListEnrolledProfilesRequest request, String requestId) {
        return new ListEnrolledProfilesRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName());
    }

    /**
     * Builds the DTO type list one element at a time, keeping input order, so for example [A, B]
     * becomes [DTO A, DTO B], and an empty input gives an empty list.
     */
    public static ListProfileSuggestionsRequestDTO transform(ListProfileSuggestionsRequest request, String requestId) {
        // getSuggestionsTypes is read twice, once to size the list and once to iterate, and a null
        // list would throw on size().
        List<ProfileTypeDTO.Type> suggestionTypes = new ArrayList<>(request.getSuggestionsTypes().size());
        for (AbstractProfile.Type type : request.getSuggestionsTypes()) {
            // Same by-name enum mapping as the create overload, so a single unmatched constant
            // aborts the whole conversion.
            suggestionTypes.add(ProfileTypeDTO.Type.valueOf(type.name()));
        }
        return new ListProfileSuggestionsRequestDTO(requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                suggestionTypes);
    }

    public static GetProfileRequestDTO transform(GetProfileRequest request, String requestId) {
        return new GetProfileRequestDTO(
                requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getProfileId());
    }

    /**
     * The suggestion filter is flattened into separate group and themes arguments, so
     * getSuggestionFilter must be non-null.
     */
    public static ListAvatarSuggestionsRequestDTO transform(ListAvatarSuggestionsRequest request, String requestId) {
        return new ListAvatarSuggestionsRequestDTO(
                requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getSuggestionFilter().getGroup(),
                request.getSuggestionFilter().getThemes());
    }

    /**
     * The device account id and the metadata queries are passed through without any conversion.
     */
    public static GetMetadataRequestDTO transform(GetMetadataRequestV2 request, String requestId) {
        return new GetMetadataRequestDTO(
                requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getDeviceAccountId(),
                request.getGetMetadataQueries());
    }

    /**
     * The metadata payload is forwarded as-is, alongside the common fields.
     */
    public static PutMetadataRequestDTO transform(PutMetadataRequestV2 request, String requestId) {
        return new PutMetadataRequestDTO(
                requestId,
                request.getProof(),
                request.getContext(),
                request.getProgramName(),
                request.getMetadata());
    }
}
