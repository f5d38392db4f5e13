package com.amazon.prism.android.service.providers;

import com.amazon.prism.android.service.PrismService;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.PrismEvent;
import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.android.service.utils.Clock;
import com.amazon.prismaidl.data.EnrolledProfile;
import com.amazon.prismaidl.requests.BaseRequest;
import com.amazon.prismaidl.responses.BaseResponse;
import com.amazon.prismaidl.responses.CreateProfileResponse;
import com.amazon.prismaidl.responses.EnrollProfileResponse;
import com.amazon.prismaidl.responses.ListEnrolledProfilesResponse;
import com.amazon.prismaidl.responses.UnenrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateAndEnrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateProfileResponse;

import java.util.List;

public class PrismEventContextProvider {
  /**
   * Read once when the class loads. The async and remote paths call getPrismPackageName again on
   * every use instead.
   */
  private static final String CALLING_PACKAGE = PrismService.getPrismPackageName();

  private AuthProofProvider authProofProvider;
  private AmazonProfileService amazonProfileService;
  private MapService mapService;

  public PrismEventContextProvider(AuthProofProvider authProofProvider,
      AmazonProfileService amazonProfileService, MapService mapService) {
    this.authProofProvider = authProofProvider;
    this.amazonProfileService = amazonProfileService;
    this.mapService = mapService;
  }

  /**
   * Create a {@link PrismEventContext} to represents a synchronous event.
   *
   * @param eventType event Type of the BaseRequest
   * @param request request object
   * @param response response object
   * @param source Package Name of the App that triggered the event
   * @return a populated {@link PrismEventContext}
   */
  public <T extends BaseRequest, U extends BaseResponse> PrismEventContext getContextForSyncEvent(
        EventType eventType,
        BaseRequest<T> request,
        BaseResponse<U> response,
        String source) {
    // The profile id comes from the response, not the request. Each cast must match eventType; a
    // response of another type throws ClassCastException. Event types not listed leave profileId
    // null.
    String profileId;
    switch (eventType) {
      case LIST_ENROLLED_PROFILES:
        profileId = getIdForDefaultEnrolledProfile((ListEnrolledProfilesResponse) response);
        break;
      case CREATE_PROFILE:
        profileId = ((CreateProfileResponse) response).getCreatedProfileId();
        break;
      case UPDATE_PROFILE:
        profileId = ((UpdateProfileResponse) response).getUpdatedProfileId();
        break;
      case ENROLL_PROFILE:
        profileId = ((EnrollProfileResponse) response).getEnrolledProfileId();
        break;
      case UPDATE_AND_ENROLL_PROFILE:
        profileId = ((UpdateAndEnrollProfileResponse) response).getEnrolledProfileId();
        break;
      case UNENROLL_PROFILE:
        profileId = ((UnenrollProfileResponse) response).getUnenrolledProfileId();
        break;
      default:
        profileId = null;
    }
    // Only this path sets localEvent to true and stamps the current time. The request's own proof
    // and request id are reused without change.
    return new PrismEventContext.PrismEventContextBuilder()
        .eventType(eventType)
        .programName(response.getProgramName())
        .profileId(profileId)
        .messageId(request.getContext().getRequestId())
        .authProof(request.getProof())
        .source(source)
        .localEvent(true)
        .sourcePublishTimestamp(Clock.currentTimeMillis())
        .build();
  }

  /**
   * Create a {@link PrismEventContext} to represents a synchronous event coming from Amazon Device
   * Accounts.
   *
   * @param eventType event Type of the BaseRequest
   * @return a populated {@link PrismEventContext}
   */
  public PrismEventContext getContextFromDeviceAccountEvent(
      EventType eventType) throws Exception {
    PrismEventContext eventContext = new PrismEventContext.PrismEventContextBuilder()
        .eventType(eventType)
        .programName(amazonProfileService.getDeviceProgramName())
        .source(CALLING_PACKAGE)
        .localEvent(false)
        .build();
    // Only DEVICE_ACCOUNT_ADDED gets an auth proof. Other account events return with no proof set
    // and skip the token lookup.
    if (eventType == EventType.DEVICE_ACCOUNT_ADDED) {
      eventContext.setAuthProof(authProofProvider.getAuthProof(CALLING_PACKAGE));
    }
    return eventContext;
  }

  /**
   * Create a {@link PrismEventContext} to represents a asynchronous event.
   *
   * @param context PrismEventContext created when handling sync call
   * @return a populated {@link PrismEventContext}
   */
  public PrismEventContext getContextFromAsyncEvent(PrismEventContext context) throws Exception {
    String prismPackageName = PrismService.getPrismPackageName();
    // This changes and returns the same context it was given, not a copy. The proof and source
    // from the sync call are replaced with ones for the Prism package.
    context.setAuthProof(authProofProvider.getAuthProof(prismPackageName));
    context.setSource(prismPackageName);
    return context;
  }

  /**
   * Create a {@link PrismEventContext} to represents a remote event from S2DM.
   *
   * @param event
   *         {@link PrismEvent} proto object
   * @param eventReceiveTimestamp
   *         timestamp when event has been received
   * @return a populated {@link PrismEventContext}
   */
  public PrismEventContext getContextFromRemoteEvent(
      PrismEvent event, Long eventReceiveTimestamp) throws Exception {
    String prismPackageName = PrismService.getPrismPackageName();
    // Only this path carries the S2DM and receive timestamps next to the publisher's timestamp.
    // The program name comes from the device, not from the event.
    return new PrismEventContext.PrismEventContextBuilder()
        .eventType(event.getEventType())
        .profileId(event.getProfileId())
        .programName(amazonProfileService.getDeviceProgramName())
        .messageId(event.getMessageId())
        .authProof(authProofProvider.getAuthProof(prismPackageName))
        .source(prismPackageName)
        .profileType(event.getProfileType())
        .createdBy(event.getCreatedBy())
        .localEvent(false)
        .sourcePublishTimestamp(event.getSourcePublishTimestamp())
        .s2dmPublishTimestamp(event.getS2dmPublishTimestamp())
        .eventReceiveTimestamp(eventReceiveTimestamp)
        .build();
  }

  /**
   * Create a {@link PrismEventContext} to represents a synchronous connectivity change event.
   *
   * @param eventType event Type of the BaseRequest
   * @return a populated {@link PrismEventContext}
   */
  public PrismEventContext getContextForConnectivityChangeEvent(EventType eventType)
      throws Exception {
    PrismEventContext context = new PrismEventContext.PrismEventContextBuilder()
        .eventType(eventType)
        .programName(amazonProfileService.getDeviceProgramName())
        .source(CALLING_PACKAGE)
        .localEvent(false)
        .build();
    // A proof is fetched only when the device is registered. Otherwise the context is returned
    // with no proof set.
    if (mapService.isDeviceRegistered()) {
      context.setAuthProof(authProofProvider.getAuthProof(CALLING_PACKAGE));
    }
    return context;
  }

  /**
   * Create a {@link PrismEventContext} to represents a sync content event.
   *
   * @return a populated {@link PrismEventContext}
   */
  public PrismEventContext getContextForContentSyncEvent() throws Exception {
    // Unlike the account and connectivity paths, this one always fetches a proof. Any exception
    // from the token lookup reaches the caller.
    return new PrismEventContext.PrismEventContextBuilder()
        .eventType(EventType.CONTENT_SYNC)
        .programName(amazonProfileService.getDeviceProgramName())
        .authProof(authProofProvider.getAuthProof(CALLING_PACKAGE))
        .source(CALLING_PACKAGE)
        .localEvent(false)
        .build();
  }

  /**
   * Returns the id of the first profile marked as default. Returns null if none is marked or the
   * list is empty. A null list throws NullPointerException.
   */
  private String getIdForDefaultEnrolledProfile(ListEnrolledProfilesResponse response) {
    String profileId = null;
    List<EnrolledProfile> enrolledProfiles = response.getEnrolledProfiles();
    for (EnrolledProfile ep : enrolledProfiles) {
      if (ep.isDefaultProfile()) {
        profileId = ep.getId();
        break;
      }
    }
    return profileId;
  }
}
