/*
 * Builds write requests for the profile management service: create, update, enroll, unenroll and
 * metadata storage. Each method sends the request DTO as the body and gets its base URL from
 * getManagementServiceEndpoint, using the x-amz-pfm and x-amz-cor headers. It forwards the same
 * header map, runs the request through the shared CustomHttpClient with an operation label and
 * program name, and parses a success body into the matching response DTO. Where two operations
 * share a path, the HTTP method tells them apart. The two update calls also inspect per-attribute
 * errors in the parsed response and turn the first one into a ServiceError.
 */
package com.amazon.prism.android.service.cloudservices;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.dtos.request.CreateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.EnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.PutMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.UnEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateAndEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.response.CreateProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.EnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.PutMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.UnEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateAndEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateProfileResponseDTO;
import com.amazon.prism.android.service.network.CustomHttpClient;
import com.amazon.prism.android.service.network.HttpMethod;
import com.amazon.prism.android.service.network.SimpleHttpRequest;
import com.amazon.prism.android.service.route.RegionRouter;

import java.util.Map;

public class PrismManagementServiceClient {

    private static final String CREATE_PROFILE_URL_PATH = "profile";

    /**
     * Same template as UNENROLL_PROFILE_URL_PATH; the two operations differ only in HTTP method,
     * PUT to enroll and DELETE to unenroll. The placeholders are filled with the profile id, then
     * the program name.
     */
    private static final String ENROLL_PROFILE_URL_PATH = "profile/%s/enrollment/%s";

    private static final String UNENROLL_PROFILE_URL_PATH = "profile/%s/enrollment/%s";

    private static final String UPDATE_AND_ENROLL_PROFILE_URL_PATH = "profile/%s/updateAndEnrollment/%s";

    private static final String UPDATE_PROFILE_URL_PATH = "profile/%s";

    private static final String PUT_METADATA_URL_PATH = "metadata";

    private CustomHttpClient customHttpClient;

    private final RegionRouter regionRouter;

    private AppConfiguration configuration;

    public PrismManagementServiceClient(final CustomHttpClient customHttpClient,
                                        final RegionRouter regionRouter,
                                        final AppConfiguration configuration) {

        this.customHttpClient = customHttpClient;
        this.regionRouter = regionRouter;
        this.configuration = configuration;
    }

    /**
     * A POST to profile with no id in the path; the request DTO is the only input besides the
     * headers.
     */
    public CreateProfileResponseDTO createProfile(final CreateProfileRequestDTO request,
                                                  final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest simpleHttpRequest = new SimpleHttpRequest.Builder<>()
                .body(request)
                .baseUrl(getManagementServiceEndpoint(headers))
                .path(CREATE_PROFILE_URL_PATH)
                .setHeaders(headers).method(HttpMethod.POST).build();

        return customHttpClient.execute(simpleHttpRequest, "CREATE_PROFILE", request.getProgramName())
                .parseSuccessResponseBody(CreateProfileResponseDTO.class);
    }

    public EnrollProfileResponseDTO enrollProfile(final EnrollProfileRequestDTO request,
                                                  final Map<String, String> headers) throws ServiceError {

        // Example: profile id p1 and program name kids give profile/p1/enrollment/kids.
        final String path = String.format(ENROLL_PROFILE_URL_PATH, request.getProfileId(), request.getProgramName());
        final SimpleHttpRequest simpleHttpRequest = new SimpleHttpRequest.Builder<>()
                .body(request)
                .baseUrl(getManagementServiceEndpoint(headers))
                .path(path)
                .setHeaders(headers).method(HttpMethod.PUT).build();

        return customHttpClient.execute(simpleHttpRequest, "ENROLL_PROFILE", request.getProgramName())
                .parseSuccessResponseBody(EnrollProfileResponseDTO.class);
    }

    public UpdateAndEnrollProfileResponseDTO updateAndEnrollProfile(final UpdateAndEnrollProfileRequestDTO request,
                                                                    final Map<String, String> headers) throws ServiceError {

        // Same shape as the enroll path but under updateAndEnrollment, and sent as PATCH instead
        // of PUT.
        final String path = String.format(UPDATE_AND_ENROLL_PROFILE_URL_PATH, request.getProfileId(), request.getProgramName());

        final SimpleHttpRequest simpleHttpRequest = new SimpleHttpRequest.Builder<>()
                .body(request)
                .baseUrl(getManagementServiceEndpoint(headers))
                .path(path)
                .setHeaders(headers).method(HttpMethod.PATCH).build();

        // A successful HTTP response can still carry field-level errors, so the parsed DTO is
        // checked before it is returned.
        final UpdateAndEnrollProfileResponseDTO response =
                customHttpClient.execute(simpleHttpRequest, "UPDATE_AND_ENROLL_PROFILE", request.getProgramName())
                        .parseSuccessResponseBody(UpdateAndEnrollProfileResponseDTO.class);

        // The first per-attribute error is reported as a bad request
        final Map<String, ServiceError> errorsByAttribute = response.getErrorsByAttribute();
        // A null or empty map means no attribute failed, and the response is returned as is.
        if (!(errorsByAttribute == null || errorsByAttribute.isEmpty())) {
            // The loop body throws on its first pass, so only one entry is reported: the first in
            // the map's iteration order. Its sub-code and message are copied, and the cause is
            // left null.
            for (final Map.Entry<String, ServiceError> errorByAttribute : errorsByAttribute.entrySet()) {
                throw new ServiceError(
                        400,
                        errorByAttribute.getValue().getSubCode(),
                        errorByAttribute.getValue().getMessage(),
                        null
                );
            }
        }

        return response;
    }

    /**
     * A PATCH to profile/{id}; for example, id p1 gives profile/p1. Unlike updateAndEnrollProfile,
     * no program name appears in the path.
     */
    public UpdateProfileResponseDTO updateProfile(final UpdateProfileRequestDTO request,
                                                  final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest simpleHttpRequest = new SimpleHttpRequest.Builder<>()
                .body(request)
                .baseUrl(getManagementServiceEndpoint(headers))
                .path(String.format(UPDATE_PROFILE_URL_PATH, request.getProfileId()))
                .setHeaders(headers)
                .method(HttpMethod.PATCH).build();

        final UpdateProfileResponseDTO response =
                customHttpClient.execute(simpleHttpRequest, "UPDATE_PROFILE", request.getProgramName())
                        .parseSuccessResponseBody(UpdateProfileResponseDTO.class);

        // Same per-attribute check as updateAndEnrollProfile: any entry becomes a ServiceError
        // with status 400 carrying the first entry's sub-code and message; otherwise the response
        // is returned.
        final Map<String, ServiceError> errorsByAttribute = response.getErrorsByAttribute();
        if (!(errorsByAttribute == null || errorsByAttribute.isEmpty())) {
            for (final Map.Entry<String, ServiceError> errorByAttribute : errorsByAttribute.entrySet()) {
                throw new ServiceError(
                        400,
                        errorByAttribute.getValue().getSubCode(),
                        errorByAttribute.getValue().getMessage(),
                        null
                );
            }
        }

        return response;
    }

    /**
     * A DELETE to the same path that enrollProfile uses with PUT; the request DTO is still
     * attached as a body.
     */
    public UnEnrollProfileResponseDTO unenrollProfile(final UnEnrollProfileRequestDTO request,
                                                      final Map<String, String> headers) throws ServiceError {

        final String path = String.format(UNENROLL_PROFILE_URL_PATH, request.getProfileId(), request.getProgramName());

        final SimpleHttpRequest simpleHttpRequest = new SimpleHttpRequest.Builder<>()
                .body(request)
                .baseUrl(getManagementServiceEndpoint(headers))
                .path(path)
                .setHeaders(headers).method(HttpMethod.DELETE).build();

        return customHttpClient.execute(simpleHttpRequest, "UNENROLL_PROFILE", request.getProgramName())
                .parseSuccessResponseBody(UnEnrollProfileResponseDTO.class);
    }

    /**
     * A PUT to the metadata path on the management endpoint, while the discovery client's
     * getMetadata posts to the same path on its own endpoint.
     */
    public PutMetadataResponseDTO putMetadata(final PutMetadataRequestDTO putMetadataRequestDTO,
                                              final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest request =
                new SimpleHttpRequest.Builder<>().baseUrl(getManagementServiceEndpoint(headers))
                        .path(PUT_METADATA_URL_PATH).setHeaders(headers).method(HttpMethod.PUT)
                        .body(putMetadataRequestDTO).build();

        return customHttpClient.execute(request, "PUT_METADATA", putMetadataRequestDTO.getProgramName())
                .parseSuccessResponseBody(PutMetadataResponseDTO.class);
    }

    /**
     * Same routing as the discovery client, but mapped through prismManagementServiceEndpoint.
     * Absent headers reach getRegion as null, and a null map throws NullPointerException.
     */
    private String getManagementServiceEndpoint(final Map<String, String> headers) {
        return configuration.prismManagementServiceEndpoint(
                regionRouter.getRegion(
                        headers.get("x-amz-pfm"),
                        headers.get("x-amz-cor")
                )
        );
    }
}
