package com.amazon.prism.android.service.datafetcher;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient;
import com.amazon.prism.android.service.cloudservices.PrismManagementServiceClient;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.dtos.request.BaseRequestDTO;
import com.amazon.prism.android.service.dtos.request.CreateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.EnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetPrismDirectedIdRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListAvatarSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListEnrolledProfilesRequestDTO;
import com.amazon.prism.android.service.dtos.request.ListProfileSuggestionsRequestDTO;
import com.amazon.prism.android.service.dtos.request.PutMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.UnEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateAndEnrollProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.UpdateProfileRequestDTO;
import com.amazon.prism.android.service.dtos.response.BaseResponseDTO;
import com.amazon.prism.android.service.dtos.response.CreateProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.EnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetPrismDirectedIdResponseDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListAvatarsSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListEnrolledProfilesResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListProfileSuggestionsResponseDTO;
import com.amazon.prism.android.service.dtos.response.PutMetadataResponseDTO;
import com.amazon.prism.android.service.dtos.response.UnEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateAndEnrollProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.UpdateProfileResponseDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.network.NetworkManager;
import com.amazon.prism.android.service.utils.HeadersUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Helper class that is responsible for invoking service requests and updating local storage.
 */
public class DataFetcher {
    private static final String TAG = DataFetcher.class.getSimpleName();

    private static final String API_MESSAGE_RECEIVED_LOG_FORMAT = "Received request in %s method:\n%s";

    private PrismDiscoveryServiceClient prismDiscoveryServiceClient;
    private PrismManagementServiceClient prismManagementServiceClient;
    private LocalStorageManager localStorageManager;
    private NetworkManager networkManager;
    private MetricsRecorder metricsRecorder;
    private HeadersUtil headersUtil;

    /**
     * Futures of running listEnrolledProfiles calls, keyed by program name followed by customer
     * directed id. Only the caller that created an entry removes it.
     */
    private Map<String,Future<ListEnrolledProfilesResponseDTO>> listEnrolledProfilesInFlightRequests;

    public DataFetcher(final PrismDiscoveryServiceClient prismDiscoveryServiceClient,
                       final PrismManagementServiceClient prismManagementServiceClient,
                       final LocalStorageManager localStorageManager,
                       final NetworkManager networkManager,
                       final MetricsRecorder metricsRecorder,
                       final HeadersUtil headersUtil) {
        this.prismDiscoveryServiceClient = prismDiscoveryServiceClient;
        this.prismManagementServiceClient = prismManagementServiceClient;
        this.localStorageManager = localStorageManager;
        this.networkManager = networkManager;
        this.metricsRecorder = metricsRecorder;
        this.headersUtil = headersUtil;

        // This map is read and written by concurrent callers of listEnrolledProfiles.
        listEnrolledProfilesInFlightRequests = new ConcurrentHashMap<>();
    }

    /**
     * Gets a user profile.
     *
     * The profile cached in local storage is served unless the ‘forceSync’ request flag is set,
     * or the device is connected and the cached value is missing a cache context or is dirty.
     * Otherwise the profile is fetched from the service and stored locally.
     *
     * @param request the request payload
     * @return getProfileResponse
     * @throws ServiceError in case of any failure
     */
    public GetProfileResponseDTO getProfile(GetProfileRequestDTO request)
            throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "getProfile", request.toString());

        GetProfileResponseDTO getProfileResponse = localStorageManager.getProfile(request);
        if (shouldUseCachedValue(request, getProfileResponse)) {
            recordMetric(MetricNames.GET_PROFILE_CACHE_HIT);
            return getProfileResponse;
        } else if (getProfileResponse == null) {
            recordMetric(MetricNames.GET_PROFILE_CACHE_MISS);
        } else if (getProfileResponse.getCacheContext() != null
                && getProfileResponse.getCacheContext().isDirty()
                && networkManager.isConnected()) {
            recordMetric(MetricNames.GET_PROFILE_CACHE_MISS_DIRTY);
        }

        // A ServiceError thrown here propagates before local storage is written, so a failed fetch
        // leaves the cached profile as it was.
        getProfileResponse = prismDiscoveryServiceClient.getProfile(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.putProfile(
                request.getProof().getCustomerDirectedId(), request.getProgramName(),
                getProfileResponse.getProfile(), false);

        // The response is marked as coming from the service rather than local storage.
        getProfileResponse.setCached(false);

        return getProfileResponse;
    }

    /**
     * List the enrolled profiles for a given customer directed id.
     *
     * Concurrent calls for the same program and customer directed id share one in-flight
     * request. The profiles cached in local storage are served unless the ‘forceSync’ request
     * flag is set, or the device is connected and the cached value is missing a cache context
     * or is dirty. Otherwise the profiles are fetched from the service and stored locally.
     *
     * @param request the request payload
     * @return listEnrolledProfilesResponse
     * @throws ServiceError in case of any failure
     */
    public ListEnrolledProfilesResponseDTO listEnrolledProfiles(
            final ListEnrolledProfilesRequestDTO request) throws ServiceError {

        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "listEnrolledProfiles", request.toString());

        // If there's already an in-flight request for this exact call, return that
        final String requestKey = request.getProgramName() + request.getProof().getCustomerDirectedId();
        // For example, program "P" and directed id "C1" give the key "PC1".
        final Future<ListEnrolledProfilesResponseDTO> inFlightRequest =
                listEnrolledProfilesInFlightRequests.get(requestKey);

        // A matching entry means another caller's call is still running. This thread waits for its
        // result instead of issuing a duplicate request.
        if (inFlightRequest != null) {
            Logg.d(TAG, "De-duping in-flight request for listEnrolledProfiles %s", requestKey);
            try {
                final ListEnrolledProfilesResponseDTO response = inFlightRequest.get();
                // A forceSync caller does not accept a result that the shared call took from the
                // cache, because the first caller may not have forced a sync. It falls through and
                // makes its own request. Service results are marked not cached, so they are
                // reused.
                if (response.isCached() && request.shouldForceSync()) {
                    // Ignore it and go ahead with the request
                } else {
                    recordMetric("LIST_ENROLLED_PROFILES_DEDUPED");
                    return response;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ServiceError(
                        500,
                        SubErrorCodes.UNKNOWN_EXCEPTION,
                        e.getMessage(),
                        e);
            } catch (ExecutionException e) {
                // something weird happened - go ahead and make the call
                Logg.w(TAG, "Error in listEnrolledProfiles deduping.", e);
            }
        }

        // The task starts on an io thread only after it is registered in the map. This caller then
        // blocks on it like any de-duped caller.
        final FutureTask<ListEnrolledProfilesResponseDTO> task = new FutureTask<>(() -> {
            // This runs on the io thread, so the cache check and the network state are read there,
            // not on the calling thread.
            ListEnrolledProfilesResponseDTO response = localStorageManager.listEnrolledProfiles(request);

            if (shouldUseCachedValue(request, response)) {
                recordMetric(MetricNames.LIST_ENROLLED_PROFILES_CACHE_HIT);
                return response;
            } else if (response == null) {
                recordMetric(MetricNames.LIST_ENROLLED_PROFILES_CACHE_MISS);
            } else if (response.getCacheContext() != null
                    && response.getCacheContext().isDirty()
                    && networkManager.isConnected()) {
                recordMetric(MetricNames.LIST_ENROLLED_PROFILES_CACHE_MISS_DIRTY);
            }

            response = prismDiscoveryServiceClient.listEnrolledProfiles(request, headersUtil.getDefaultHeaders(request));

            writeProfilesToLocalStorage(request, response);

            // listEnrolledProfiles de-duping relies on this flag to tell service results from
            // cached ones.
            response.setCached(false);

            return response;
        });

        // This replaces an entry that a forceSync caller chose not to reuse. An entry that another
        // caller registered meanwhile is shared instead.
        final Future<ListEnrolledProfilesResponseDTO> future = listEnrolledProfilesInFlightRequests.compute(
                requestKey,
                (key, existing) -> existing == null || existing == inFlightRequest ? task : existing);
        if (future == task) {
            Schedulers.io().scheduleDirect(task);
        }

        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // Future throws ExecutionException which wraps the exception thrown by the thread, so we
            // need to unwrap it and just throw ServiceError directly.
            if (e.getCause() instanceof ServiceError) {
                throw (ServiceError) e.getCause();
            }

            // some other weird thing happened. Throw an unknown exception
            Logg.wtf(TAG, "Error in listEnrolledProfiles", e);
            // An interrupted wait has no cause, so it also ends up here as a 500 with
            // UNKNOWN_EXCEPTION and the original exception attached.
            throw new ServiceError(
                    500,
                    SubErrorCodes.UNKNOWN_EXCEPTION,
                    e.getMessage(),
                    e);
        } finally {
            // The entry is removed on success and on failure, so a call made after this one
            // finishes starts fresh instead of reusing a completed future.
            listEnrolledProfilesInFlightRequests.remove(requestKey, task);
        }
    }

    private void writeProfilesToLocalStorage(
            final ListEnrolledProfilesRequestDTO request,
            final ListEnrolledProfilesResponseDTO response) {
        localStorageManager.putProfiles(
                response, request.getProof().getCustomerDirectedId(), request.getProgramName());
    }

    /**
     * Lists the profile suggestions based on customer directed id.
     *
     * The suggestions are always fetched from the service and then stored in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The profile suggestions.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public ListProfileSuggestionsResponseDTO listProfileSuggestions(
            final ListProfileSuggestionsRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "listProfileSuggestions", request.toString());

        ListProfileSuggestionsResponseDTO response = prismDiscoveryServiceClient.listProfileSuggestions(
                request, headersUtil.getDefaultHeaders(request));

        // Local storage is written only after the service call returned. A ServiceError leaves it
        // untouched.
        localStorageManager.putProfileSuggestions(
                response, request.getProof().getCustomerDirectedId(), request.getProgramName());

        response.setCached(false);

        return response;
    }

    /**
     * List avatar suggestions that can be used to create profiles or update profiles.
     *
     * The suggestions are always fetched from the service and then stored in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The avatar suggestions.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public ListAvatarsSuggestionsResponseDTO listAvatarSuggestions(
            final ListAvatarSuggestionsRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "listAvatarSuggestions", request.toString());

        ListAvatarsSuggestionsResponseDTO response = prismDiscoveryServiceClient.listAvatarSuggestions(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.putAvatars(request.getProgramName(), response);
        response.setCached(false);

        return response;
    }

    /**
     * Creates a profile for a Program and Customer Directed ID proof and records it in local
     * storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response for the created profile.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public CreateProfileResponseDTO createProfile(
            final CreateProfileRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "createProfile", request.toString());

        CreateProfileResponseDTO response = prismManagementServiceClient.createProfile(
                request, headersUtil.getDefaultHeaders(request));

        // Both the request and the service response are passed to local storage. The enroll,
        // update, unenroll and update-and-enroll calls below pass only the request.
        localStorageManager.createProfile(request, response);

        return response;
    }

    /**
     * Enrolls a profile for a Program and Customer Directed ID proof and records the
     * enrolment in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response for the enrolment.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public EnrollProfileResponseDTO enrollProfile(
            final EnrollProfileRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "enrollProfile", request.toString());

        EnrollProfileResponseDTO response = prismManagementServiceClient.enrollProfile(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.enrollProfile(request);

        return response;
    }

    /**
     * Updates and enrolls a profile for a Program and Customer Directed ID proof and records
     * the change in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response for the update and enrolment.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public UpdateAndEnrollProfileResponseDTO updateAndEnrollProfile(
            final UpdateAndEnrollProfileRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "updateAndEnrollProfile", request.toString());

        UpdateAndEnrollProfileResponseDTO response = prismManagementServiceClient.updateAndEnrollProfile(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.updateAndEnrollProfile(request);

        return response;
    }

    /**
     * Updates a profile and records the change in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response for the update.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public UpdateProfileResponseDTO updateProfile(
            final UpdateProfileRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "updateProfile", request.toString());

        UpdateProfileResponseDTO response = prismManagementServiceClient.updateProfile(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.updateProfile(request);

        return response;
    }

    /**
     * Fetch all the metadata for a Program and Prism Directed ID.
     *
     * @param request The request dto holding the data for the API request.
     * @return The metadata returned by the service.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public GetMetadataResponseDTO getMetadata(
            final GetMetadataRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "getMetadata", request.toString());

        // Metadata is neither read from nor written to local storage.
        GetMetadataResponseDTO response = prismDiscoveryServiceClient.getMetadata(
                request, headersUtil.getDefaultHeaders(request));

        return response;
    }

    /**
     * Put or Update metadata for a Program and Prism Directed ID.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public PutMetadataResponseDTO putMetadata(
            final PutMetadataRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "putMetadata", request.toString());

        // The write goes only to the service. Local storage is not updated.
        PutMetadataResponseDTO response = prismManagementServiceClient.putMetadata(
                request, headersUtil.getDefaultHeaders(request));

        return response;
    }

    /**
     * Removes enrolment of a Prism Directed ID from a Program and Customer Directed ID and
     * records the change in local storage.
     *
     * @param request The request dto holding the data for the API request.
     * @return The service response.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public UnEnrollProfileResponseDTO unenrollProfile(UnEnrollProfileRequestDTO request)
            throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "unenrollProfile", request.toString());

        UnEnrollProfileResponseDTO response = prismManagementServiceClient.unenrollProfile(
                request, headersUtil.getDefaultHeaders(request));

        localStorageManager.unenrollProfile(request);

        return response;
    }

    /**
     * Get Prism Directed ID associated with an external ID.
     *
     * For a single search input the value cached in local storage is served when usable;
     * otherwise the service is called and the results are stored locally.
     *
     * @param request The request dto holding the data for the API request.
     * @return The Prism Directed ID associated with an external ID.
     * @throws ServiceError An exception that will be thrown in case of failure during the API call.
     */
    public GetPrismDirectedIdResponseDTO getPrismDirectedId(
            final GetPrismDirectedIdRequestDTO request) throws ServiceError {
        Logg.v(TAG, API_MESSAGE_RECEIVED_LOG_FORMAT, "getPrismDirectedId", request.toString());

        // Local storage manager only handles a single search request
        if (request.getPrismDirectedIdInput().size() == 1) {
            GetPrismDirectedIdResponseDTO getPrismDirectedIdResponse =
                    localStorageManager.getPrismDirectedId(request.getPrismDirectedIdInput().get(0));

            if (shouldUseCachedValue(request, getPrismDirectedIdResponse)) {
                recordMetric(MetricNames.GET_PRISM_DIRECTED_ID_CACHE_HIT);
                return getPrismDirectedIdResponse;
            } else {
                // Every unused cache value counts as a miss here, including forceSync calls and
                // dirty entries.
                recordMetric(MetricNames.GET_PRISM_DIRECTED_ID_CACHE_MISS);
            }
        }

        GetPrismDirectedIdResponseDTO response = prismDiscoveryServiceClient.getPrismDirectedId(
                request, headersUtil.getDefaultHeaders(request));

        // Outputs are stored for multi-input requests too, not only for single lookups.
        localStorageManager.putPrismDirectedIds(response.getPrismDirectedIdOutput());

        return response;
    }

    /**
     * A cached value is served only when the caller did not ask for forceSync, a cached value
     * exists, and either the device is offline or the cache context is present and not dirty.
     * Offline, any cached value is served, even a dirty one or one with no context. Connected, a
     * missing or dirty context forces a service call.
     */
    private boolean shouldUseCachedValue(
            final BaseRequestDTO requestDTO,
            final BaseResponseDTO responseDTO) {
        return (!requestDTO.shouldForceSync()) && (responseDTO != null)
                && !(networkManager.isConnected()
                && (responseDTO.getCacheContext() == null
                    || responseDTO.getCacheContext().isDirty()));
    }

    /**
     * Cache hits and misses are all recorded through recordSuccess. The name is also logged at
     * debug level.
     */
    private void recordMetric(String metricName) {
        Logg.d(TAG, metricName);
        final PrismMetricEvent metricEvent = MetricEventCreator.create(metricName);
        metricsRecorder.recordSuccess(metricEvent);
    }
}
