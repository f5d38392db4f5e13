/*
 * Sits between incoming AIDL profile and metadata requests and DataFetcher: each request method
 * converts the request to a DTO with RequestAIDLtoDTOTransformer, calls the matching DataFetcher
 * method, and converts the result back with ResponseDTOToAIDLTransformer. Each request method
 * follows one shape: create a metric event, start its timer, do the work inside a try, then either
 * stop the timer and record success, or remove the timer, build an error response and record
 * failure. This means exceptions thrown inside the try come back to the caller as error responses
 * rather than being thrown. Child profile data is gated by ChildDataAccessAuthorizer, either by
 * rejecting the call or by filtering child entries out of list results. Profile writes, and
 * enrolled-profile lists not served from cache, then hand a sync event context to
 * LocalEventSyncHandler.
 */
package com.amazon.prism.android.service;

import androidx.annotation.NonNull;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.access.ChildDataAccessAuthorizer;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.ProfileDTO;
import com.amazon.prism.android.service.dtos.data.ProfileSuggestionDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.GetMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.request.PutMetadataRequestDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListEnrolledProfilesResponseDTO;
import com.amazon.prism.android.service.dtos.response.ListProfileSuggestionsResponseDTO;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.local.LocalEventSyncHandler;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;
import com.amazon.prism.android.service.transformers.RequestAIDLtoDTOTransformer;
import com.amazon.prism.android.service.transformers.ResponseDTOToAIDLTransformer;
import com.amazon.prism.android.service.utils.RequestUtils;
import com.amazon.prismaidl.data.AbstractProfile;
import com.amazon.prismaidl.data.EnrolledProfile;
import com.amazon.prismaidl.exceptions.ProfileOperationException;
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
import com.amazon.prismaidl.responses.BaseResponse;
import com.amazon.prismaidl.responses.BaseResponseBuilder;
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
import java.util.List;

/**
 * Handles Prism API calls. Can be a preprocessor and/or postprocessor for the call.
 */
public class APIOrchestrator {
  /**
   * Log tag shared by recordFailure and the non-service branch of createErrorResponse.
   */
  private static final String TAG = "APIOrchestrator";

  /**
   * Backing source for every profile, suggestion, avatar and metadata call made by the request
   * methods.
   */
  private final DataFetcher dataFetcher;

  /**
   * Receives a sync event context after each successful profile create, enroll, update or
   * unenroll, and after enrolled-profile lists that were not served from cache.
   */
  private final LocalEventSyncHandler localEventSyncHandler;

  /**
   * Record prism metrics.
   */
  private final MetricsRecorder metricsRecorder;

  /**
   * Access authorizer for child profile data.
   */
  private final ChildDataAccessAuthorizer childDataAccessAuthorizer;

  /**
   * Builds the event context handed to localEventSyncHandler from the event type, the request, the
   * converted response and the account ID.
   */
  private final PrismEventContextProvider prismEventContextProvider;

  private final AppConfiguration appConfiguration;

  /**
   * Keeps the collaborators as given; APIOrchestratorModule passes them in this parameter order.
   */
  public APIOrchestrator(
      @NonNull DataFetcher dataFetcher,
      @NonNull MetricsRecorder metricsRecorder,
      @NonNull LocalEventSyncHandler localEventSyncHandler,
      @NonNull ChildDataAccessAuthorizer childDataAccessAuthorizer,
      @NonNull PrismEventContextProvider prismEventContextProvider,
      @NonNull AppConfiguration appConfiguration) {
    this.dataFetcher = dataFetcher;
    this.localEventSyncHandler = localEventSyncHandler;
    this.metricsRecorder = metricsRecorder;
    this.childDataAccessAuthorizer = childDataAccessAuthorizer;
    this.prismEventContextProvider = prismEventContextProvider;
    this.appConfiguration = appConfiguration;
  }

  /**
   * The profile is fetched first and only then checked, so a child profile requested by a
   * non-whitelisted account still costs a DataFetcher call before it is rejected.
   */
  public GetProfileResponse getProfile(@NonNull GetProfileRequest request,
      @NonNull String accountId) {

    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("GET_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();

    try {
      GetProfileResponseDTO response = dataFetcher
          .getProfile(RequestAIDLtoDTOTransformer.transform(request, accountId));

      ProfileDTO profile = response.getProfile();

      // A CHILD subtype for a non-whitelisted account throws getNotAuthorizedError, which the
      // catch below turns into an error response like any other failure.
      if (isChild(profile.getProfileType().getSubType()) && !canAccessChildData(
          accountId)) {
        throw ChildDataAccessAuthorizer.getNotAuthorizedError();
      }

      // Example: response.isCached() true adds Cache=hit to the metric event, false adds
      // Cache=miss.
      prismMetricEvent.addString("Cache", getStorageDimensionName(response.isCached()));

      GetProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(response, request);
      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);
      return responseAIDL;
    } catch (Exception e) {
      // On failure the timer is removed rather than stopped, and the error response is built
      // before the failure metric is recorded and logged.
      prismMetricEvent.removeTimer();
      GetProfileResponse responseAIDL = createErrorResponse(GetProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Unlike getProfile, child entries are not rejected here but dropped from the converted list, so
   * a non-whitelisted account gets a successful response listing only non-child profiles.
   */
  public ListEnrolledProfilesResponse listEnrolledProfiles(
      @NonNull ListEnrolledProfilesRequest request, @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("LIST_ENROLLED_PROFILES", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      ListEnrolledProfilesResponseDTO response = dataFetcher
          .listEnrolledProfiles(RequestAIDLtoDTOTransformer.transform(request, accountId));

      prismMetricEvent
          .addString("Cache", getStorageDimensionName(response.isCached()));

      ListEnrolledProfilesResponse responseAIDL = ResponseDTOToAIDLTransformer
          .transform(response, request);

      // Hide child profiles from callers that may not access child data.
      if (!canAccessChildData(accountId)) {
        // Survivors are gathered into a separate list, and the response list is cleared and
        // refilled only after the loop, so the list is never changed while being iterated.
        // Example: three profiles of which one is CHILD leave two, in their original order.
        List<EnrolledProfile> allowed = new ArrayList<>();
        for (EnrolledProfile profile : responseAIDL.getEnrolledProfiles()) {
          if (!isChild(profile.getType())) {
            allowed.add(profile);
          }
        }
        responseAIDL.getEnrolledProfiles().clear();
        responseAIDL.getEnrolledProfiles().addAll(allowed);
      }

      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      // Only a fresh result triggers a sync event; a cache hit sends nothing to
      // LocalEventSyncHandler. The context carries the already filtered response.
      if (!response.isCached()) {
        localEventSyncHandler.onHandleWork(prismEventContextProvider
            .getContextForSyncEvent(EventType.LIST_ENROLLED_PROFILES, request, responseAIDL,
                accountId));
      }

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      ListEnrolledProfilesResponse responseAIDL = createErrorResponse(
          ListEnrolledProfilesResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Filtering happens on the DTO list before conversion, by replacing it through setProfiles,
   * rather than on the converted list as in listEnrolledProfiles. No cache dimension is recorded
   * and no sync event follows.
   */
  public ListProfileSuggestionsResponse listProfileSuggestions(
      @NonNull ListProfileSuggestionsRequest request, @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("LIST_PROFILE_SUGGESTIONS", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      ListProfileSuggestionsResponseDTO response = dataFetcher
          .listProfileSuggestions(RequestAIDLtoDTOTransformer.transform(request, accountId));

      // Hide child profile suggestions from callers that may not access child data.
      if (!canAccessChildData(accountId)) {
        List<ProfileSuggestionDTO> allowed = new ArrayList<>();
        for (ProfileSuggestionDTO profile : response.getProfiles()) {
          if (!isChild(profile.getProfileType().getSubType())) {
            allowed.add(profile);
          }
        }
        response.setProfiles(allowed);
      }

      ListProfileSuggestionsResponse responseAIDL = ResponseDTOToAIDLTransformer
          .transform(response, request);

      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      ListProfileSuggestionsResponse responseAIDL = createErrorResponse(
          ListProfileSuggestionsResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Plain pass-through: no child filtering, no cache dimension and no sync event.
   */
  public ListAvatarSuggestionsResponse listAvatarSuggestions(
      @NonNull ListAvatarSuggestionsRequest request, @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("LIST_AVATARS_SUGGESTIONS", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      ListAvatarSuggestionsResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.listAvatarSuggestions(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);
      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);
      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      ListAvatarSuggestionsResponse responseAIDL = createErrorResponse(ListAvatarSuggestionsResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Only a request whose profile type is CHILD needs the whitelist; other types are created for
   * any account. The sync event is sent after success is recorded and uses the converted response.
   */
  public CreateProfileResponse createProfile(@NonNull CreateProfileRequest request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("CREATE_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      if (isChild(request.getProfileType()) && !canAccessChildData(accountId)) {
        throw ChildDataAccessAuthorizer.getNotAuthorizedError();
      }

      CreateProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.createProfile(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);

      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      localEventSyncHandler.onHandleWork(prismEventContextProvider
          .getContextForSyncEvent(EventType.CREATE_PROFILE, request, responseAIDL, accountId));

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      CreateProfileResponse responseAIDL = createErrorResponse(CreateProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Unlike createProfile, the whitelist is required for every request regardless of profile type,
   * and rejection uses getAPINotAuthorizedError rather than getNotAuthorizedError.
   */
  public EnrollProfileResponse enrollProfile(@NonNull EnrollProfileRequest request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("ENROLL_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      if (!canAccessChildData(accountId)) {
        throw ChildDataAccessAuthorizer.getAPINotAuthorizedError();
      }

      EnrollProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.enrollProfile(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);
      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      localEventSyncHandler.onHandleWork(prismEventContextProvider
          .getContextForSyncEvent(EventType.ENROLL_PROFILE, request, responseAIDL, accountId));

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      EnrollProfileResponse responseAIDL = createErrorResponse(EnrollProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Same shape as enrollProfile: whitelist required for any request, then fetch, success metric
   * and an UPDATE_AND_ENROLL_PROFILE sync event.
   */
  public UpdateAndEnrollProfileResponse updateAndEnrollProfile(@NonNull UpdateAndEnrollProfileRequest request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("UPDATE_AND_ENROLL_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      if (!canAccessChildData(accountId)) {
        throw ChildDataAccessAuthorizer.getAPINotAuthorizedError();
      }

      UpdateAndEnrollProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.updateAndEnrollProfile(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);
      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      localEventSyncHandler.onHandleWork(prismEventContextProvider
          .getContextForSyncEvent(EventType.UPDATE_AND_ENROLL_PROFILE, request, responseAIDL, accountId));

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      UpdateAndEnrollProfileResponse responseAIDL = createErrorResponse(UpdateAndEnrollProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Same shape as enrollProfile, ending with an UPDATE_PROFILE sync event.
   */
  public UpdateProfileResponse updateProfile(@NonNull UpdateProfileRequest request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("UPDATE_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      if (!canAccessChildData(accountId)) {
        throw ChildDataAccessAuthorizer.getAPINotAuthorizedError();
      }

      UpdateProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.updateProfile(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);
      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);

      localEventSyncHandler.onHandleWork(prismEventContextProvider
          .getContextForSyncEvent(EventType.UPDATE_PROFILE, request, responseAIDL, accountId));

      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      UpdateProfileResponse responseAIDL = createErrorResponse(UpdateProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /*
   * Unenroll from a profile.
   * The profile is fetched first so its type and creator can be attached to the sync event.
   */
  public UnenrollProfileResponse unenrollProfile(@NonNull UnenrollProfileRequest request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("UNENROLL_PROFILE", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      if (!canAccessChildData(accountId)) {
        throw ChildDataAccessAuthorizer.getAPINotAuthorizedError();
      }

      // Runs before the unenroll call, so if the lookup throws, no unenrollment is attempted and
      // the caller gets an error response.
      ProfileDTO profile = getProfileForUnenroll(request, accountId);

      UnenrollProfileResponse responseAIDL = ResponseDTOToAIDLTransformer.transform(
          dataFetcher.unenrollProfile(RequestAIDLtoDTOTransformer.transform(request, accountId)),
          request);
      prismMetricEvent.stopTimer();

      metricsRecorder.recordSuccess(prismMetricEvent);

      // The provider's context is completed with the fetched profile's type and creator before it
      // reaches the sync handler, so the order of these three steps matters.
      PrismEventContext prismEventContext = prismEventContextProvider
          .getContextForSyncEvent(EventType.UNENROLL_PROFILE, request, responseAIDL, accountId);
      prismEventContext.setProfileType(profile.getProfileType());
      prismEventContext.setCreatedBy(profile.getCreatedBy());
      localEventSyncHandler.onHandleWork(prismEventContext);
      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      UnenrollProfileResponse responseAIDL = createErrorResponse(UnenrollProfileResponse.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Metadata calls skip child checks and sync events; only conversion, fetch and metrics apply.
   */
  public GetMetadataResponseV2 getMetadata(@NonNull GetMetadataRequestV2 request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("GET_METADATA", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      GetMetadataRequestDTO dto = RequestAIDLtoDTOTransformer.transform(request, accountId);
      GetMetadataResponseV2 responseAIDL = ResponseDTOToAIDLTransformer
          .transform(dataFetcher.getMetadata(dto), request);

      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);
      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      GetMetadataResponseV2 responseAIDL = createErrorResponse(GetMetadataResponseV2.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * Same flow as getMetadata, writing through DataFetcher.putMetadata.
   */
  public PutMetadataResponseV2 putMetadata(@NonNull PutMetadataRequestV2 request,
      @NonNull String accountId) {
    PrismMetricEvent prismMetricEvent = MetricEventCreator
        .create("PUT_METADATA", request.getProgramName());
    prismMetricEvent.startTimer();
    try {
      PutMetadataRequestDTO dto = RequestAIDLtoDTOTransformer.transform(request, accountId);
      PutMetadataResponseV2 responseAIDL = ResponseDTOToAIDLTransformer
          .transform(dataFetcher.putMetadata(dto), request);

      prismMetricEvent.stopTimer();
      metricsRecorder.recordSuccess(prismMetricEvent);
      return responseAIDL;
    } catch (Exception e) {
      prismMetricEvent.removeTimer();
      PutMetadataResponseV2 responseAIDL = createErrorResponse(PutMetadataResponseV2.builder(),
          request, e);
      recordFailure(prismMetricEvent, e);
      return responseAIDL;
    }
  }

  /**
   * T is the response type and S its builder type, so each caller gets back its own response class
   * from the builder it passes in. The built response echoes the request's requestId and
   * programName alongside the exception.
   */
  private <T extends BaseResponse, S extends BaseResponseBuilder<S, T>, Q extends BaseRequest>
  T createErrorResponse(@NonNull BaseResponseBuilder<S, T> builder, @NonNull BaseRequest<Q> request,
      @NonNull Exception e) {
    // Only the message and codes of the error are carried into the response.

    ProfileOperationException poeException;

    // Example: a ServiceError keeps its own message, error code and subcode; any other exception,
    // such as a NullPointerException, gets code 500 with subcode NONE and is also logged through
    // Logg.wtf.
    if (e instanceof ServiceError) {
      ServiceError se = (ServiceError) e;
      poeException = new ProfileOperationException(se.getMessage(), se.getErrorCode(), se.getSubCode());
    } else {
      Logg.wtf(TAG, "Prism API call failed with non-service error: ", e);
      poeException = new ProfileOperationException(e.getMessage(),
          500,
          "NONE");
    }

    return builder
        .exception(poeException)
        .context(ResponseContext.builder()
            .requestId(request.getContext().getRequestId())
            .build())
        .programName(request.getProgramName())
        .build();
  }

  /**
   * Whether the given account is allowed to access child profile data.
   *
   * @param accountId The account ID with which to check.
   * @return True if the account is whitelisted for child data. False otherwise.
   */
  private boolean canAccessChildData(String accountId) {
    return childDataAccessAuthorizer.isWhitelisted(accountId);
  }

  /**
   * Compares with equals on the receiver, so a null type throws NullPointerException; every caller
   * sits inside a try, where that becomes an error response.
   */
  private boolean isChild(ProfileTypeDTO.Type type) {
    return type.equals(ProfileTypeDTO.Type.CHILD);
  }

  /**
   * Overload for AbstractProfile.Type values, with the same equality check and null behaviour as
   * the DTO version.
   */
  private boolean isChild(AbstractProfile.Type type) {
    return type.equals(AbstractProfile.Type.CHILD);
  }

  /**
   * Builds a GetProfileRequestDTO from the account, the unenroll request's profile ID, program
   * name and proof, and returns the profile DataFetcher finds; a ServiceError propagates to
   * unenrollProfile's catch.
   */
  private ProfileDTO getProfileForUnenroll(UnenrollProfileRequest request, String accountId)
      throws ServiceError {
    GetProfileRequestDTO dto = RequestUtils.createGetProfileRequestDTO(
        accountId,
        request.getProfileId(),
        request.getProgramName(),
        request.getProof(),
        false
    );
    return dataFetcher.getProfile(dto).getProfile();
  }

  /**
   * Records the failure metric first, then logs the exception at error level.
   */
  private void recordFailure(PrismMetricEvent event, Exception exception) {
    metricsRecorder.recordFailure(event, exception);
    Logg.e(TAG, "Prism API call failed", exception);
  }

  /**
   * Maps the cache flag to the value of the Cache metric dimension.
   */
  private String getStorageDimensionName(boolean isCacheHit) {
    return isCacheHit ? "hit" : "miss";
  }
}
