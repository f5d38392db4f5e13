/*
 * Builds HTTP requests for the read side of the profile service and parses each successful
 * response into a typed DTO. Every public method except pingService gets its base URL from
 * getDiscoveryServiceEndpoint, which maps the x-amz-pfm and x-amz-cor request headers to a region
 * through RegionRouter and then to an endpoint through AppConfiguration. The same header map is
 * forwarded on the request. Each call then runs through the shared CustomHttpClient with an
 * operation label and the program name. The profile and avatar GET calls and getMetadata add a
 * millisecond timestamp query parameter, so repeated calls usually produce different URLs.
 */
package com.amazon.prism.android.service.cloudservices;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.GetMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetPrismDirectedIdRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListAvatarSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListProfileSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.response.GetMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetPrismDirectedIdResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListAvatarsSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListEnrolledProfilesResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListProfileSuggestionsResponseDTO;
import com.amazon.prism.android.service.network.CustomHttpClient;
import com.amazon.prism.android.service.network.HttpMethod;
import com.amazon.prism.android.service.network.SimpleHttpRequest;
import com.amazon.prism.android.service.route.RegionRouter;
import com.amazon.prism.android.service.utils.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrismDiscoveryServiceClient {

    /**
     * Log tag, used only by the warning in pingService.
     */
    private static final String TAG = PrismDiscoveryServiceClient.class.getSimpleName();

    private static final String LIST_ENROLLED_PROFILES_URL_PATH = "profiles";

    private static final String LIST_PROFILE_SUGGESTIONS_URL_PATH = "profileSuggestions";

    private static final String GET_PROFILE_URL_PATH = "profile/%s";

    private static final String LIST_AVATAR_SUGGESTIONS_URL_PATH = "avatars";

    private static final String GET_METADATA_URL_PATH = "metadata";

    private static final String GET_PRISM_DIRECTED_ID_URL_PATH = "prismDirectedId";

    /**
     * Query parameter whose value is the current time in milliseconds, so an otherwise identical
     * GET URL changes from call to call and is less likely to be answered from a cache.
     */
    private static final String CACHE_BUSTING_QUERY_PARAM = "__timestamp__";

    private final AppConfiguration configuration;

    private final RegionRouter regionRouter;

    private CustomHttpClient customHttpClient;

    public PrismDiscoveryServiceClient(AppConfiguration configuration,
                                       RegionRouter regionRouter,
                                       CustomHttpClient customHttpClient) {
        this.configuration = configuration;
        this.regionRouter = regionRouter;
        this.customHttpClient = customHttpClient;
    }

    /**
     * Sends GET profiles with programName and the timestamp to the regional discovery endpoint and
     * parses the body as ListEnrolledProfilesResponseDTO. ServiceError from execute or parsing is
     * passed through unchanged, because nothing here catches it.
     */
    public ListEnrolledProfilesResponseDTO listEnrolledProfiles(final ListEnrolledProfilesRequestDTO request,
                                                                final Map<String, String> headers) throws ServiceError {

        // The program name is both a query parameter and the last argument to execute.
        final SimpleHttpRequest simpleHttpRequest =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers)).path(LIST_ENROLLED_PROFILES_URL_PATH)
                        .addQueryParam(QueryParam.PROGRAM_NAME, request.getProgramName())
                        .addQueryParam(CACHE_BUSTING_QUERY_PARAM, "" + Clock.currentTimeMillis())
                        .setHeaders(headers).method(HttpMethod.GET).build();

        return customHttpClient.execute(simpleHttpRequest, "LIST_ENROLLED_PROFILES", request.getProgramName())
                .parseSuccessResponseBody(ListEnrolledProfilesResponseDTO.class);
    }

    public ListProfileSuggestionsResponseDTO listProfileSuggestions(final ListProfileSuggestionsRequestDTO request,
                                                                    final Map<String, String> headers) throws ServiceError {

        // Suggestion types are sent as their enum names
        final List<String> types = new ArrayList<>(request.getSuggestionTypes().size());
        // An empty suggestion-type list yields an empty types list that is still passed to
        // addQueryParam. A null list fails with NullPointerException when its size is read above.
        for (ProfileTypeDTO.Type type : request.getSuggestionTypes()) {
            types.add(type.name());
        }

        // QueryParam.SUGGESION_TYPES is sent under the name subType and carries the whole list of
        // names.
        final SimpleHttpRequest simpleHttpRequest =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers)).path(LIST_PROFILE_SUGGESTIONS_URL_PATH)
                        .addQueryParam(QueryParam.PROGRAM_NAME, request.getProgramName())
                        .addQueryParam(QueryParam.SUGGESION_TYPES, types)
                        .addQueryParam(CACHE_BUSTING_QUERY_PARAM, "" + Clock.currentTimeMillis())
                        .setHeaders(headers).method(HttpMethod.GET).build();

        return customHttpClient.execute(simpleHttpRequest, "LIST_PROFILE_SUGGESTIONS", request.getProgramName())
                .parseSuccessResponseBody(ListProfileSuggestionsResponseDTO.class);
    }

    /**
     * The profile id goes into the path, not a query parameter: id abc gives profile/abc, and
     * String.format turns a null id into the literal profile/null.
     */
    public GetProfileResponseDTO getProfile(final GetProfileRequestDTO request,
                                            final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest simpleHttpRequest =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers))
                        .path(String.format(GET_PROFILE_URL_PATH, request.getProfileId()))
                        .addQueryParam(QueryParam.PROGRAM_NAME, request.getProgramName())
                        .addQueryParam(CACHE_BUSTING_QUERY_PARAM, "" + Clock.currentTimeMillis())
                        .setHeaders(headers).method(HttpMethod.GET).build();

        return customHttpClient.execute(simpleHttpRequest, "GET_PROFILE", request.getProgramName())
                .parseSuccessResponseBody(GetProfileResponseDTO.class);
    }

    /**
     * Unlike the other discovery calls, the program name is not sent as a query parameter here. It
     * goes only to execute, while group and themes become the group and theme parameters.
     */
    public ListAvatarsSuggestionsResponseDTO listAvatarSuggestions(final ListAvatarSuggestionsRequestDTO request,
                                                                   final Map<String, String> headers) throws ServiceError{
        final SimpleHttpRequest simpleHttpRequest =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers)).path(LIST_AVATAR_SUGGESTIONS_URL_PATH)
                        .addQueryParam(QueryParam.GROUP, request.getGroup())
                        .addQueryParam(QueryParam.THEME, request.getThemes())
                        .addQueryParam(CACHE_BUSTING_QUERY_PARAM, "" + Clock.currentTimeMillis())
                        .setHeaders(headers)
                        .method(HttpMethod.GET).build();

        return customHttpClient.execute(simpleHttpRequest, "LIST_AVATARS_SUGGESTIONS", request.getProgramName())
                .parseSuccessResponseBody(ListAvatarsSuggestionsResponseDTO.class);
    }

    /**
     * A POST that carries the request DTO as the body and also adds programName and the timestamp
     * to the URL.
     */
    public GetMetadataResponseDTO getMetadata(final GetMetadataRequestDTO getMetadataRequestDTO,
                                              final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest request =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers))
                        .path(GET_METADATA_URL_PATH)
                        .addQueryParam(QueryParam.PROGRAM_NAME, getMetadataRequestDTO.getProgramName())
                        .addQueryParam(CACHE_BUSTING_QUERY_PARAM, "" + Clock.currentTimeMillis())
                        .setHeaders(headers)
                        .method(HttpMethod.POST)
                        .body(getMetadataRequestDTO)
                        .build();

        return customHttpClient.execute(request, "GET_METADATA", getMetadataRequestDTO.getProgramName())
                .parseSuccessResponseBody(GetMetadataResponseDTO.class);
    }

    /**
     * Reachability call that routes by the given marketplace id and country of residence rather
     * than by headers. It uses the separate ping endpoint with no path or headers and discards the
     * response. Any Exception is caught and logged as a warning, so callers see no failure.
     */
    public void pingService(final String marketPlaceId, final String countryOfResidence) {
        try {
            final SimpleHttpRequest request = new SimpleHttpRequest.Builder<>()
                    .baseUrl(configuration.prismPingEndpoint(regionRouter.getRegion(marketPlaceId, countryOfResidence)))
                    .method(HttpMethod.GET).build();

            customHttpClient.execute(request, "PING");
        } catch (Exception e) {
            Logg.w(TAG, "Error in pinging PrismDiscoveryService for marketplace:%s cor:%s ",
                    marketPlaceId, countryOfResidence, e);
        }
    }

    /**
     * A POST with the request DTO as the body and no query parameters, so no timestamp is added.
     */
    public GetPrismDirectedIdResponseDTO getPrismDirectedId(final GetPrismDirectedIdRequestDTO request,
                                                            final Map<String, String> headers) throws ServiceError {

        final SimpleHttpRequest simpleHttpRequest =
                new SimpleHttpRequest.Builder<>().baseUrl(getDiscoveryServiceEndpoint(headers)).path(GET_PRISM_DIRECTED_ID_URL_PATH)
                        .body(request)
                        .setHeaders(headers).method(HttpMethod.POST).build();

        return customHttpClient.execute(simpleHttpRequest, "GET_PRISM_DIRECTED_ID", request.getProgramName())
                .parseSuccessResponseBody(GetPrismDirectedIdResponseDTO.class);
    }

    /**
     * A missing x-amz-pfm or x-amz-cor key reaches getRegion as null, and a null header map throws
     * NullPointerException here before any request is built. The two header values fill the same
     * argument positions that pingService fills with marketplace id and country of residence.
     */
    private String getDiscoveryServiceEndpoint(Map<String, String> requestHeaders) {
        return configuration.prismDiscoveryServiceEndpoint(regionRouter.getRegion(
                requestHeaders.get("x-amz-pfm"), requestHeaders.get("x-amz-cor")));
    }
}
