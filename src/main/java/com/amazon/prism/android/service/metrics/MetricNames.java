package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.PrismPermission;
import com.amazon.prism.android.service.activities.LinkProfileActivity;
import com.amazon.prism.android.service.activities.LinkedAppProfilesActivity;

@SuppressWarnings("all")
public class MetricNames {

    //app lifecycle metrics
    public static final String APP_CREATE = "App.OnCreate";
    public static final String APP_ON_DESTROY = "App.OnDestroy";
    public static final String APP_ON_TRIM_MEMORY = "App.OnTrimMemory";
    public static final String APP_ON_LOW_MEMORY = "App.OnLowMemory";

    /**
     * Root segment for event names. The fields below join it to further segments with dots, for
     * example "PrismEvent.Remote.S2DM.ERROR".
     */
    private static final String PRISM_EVENT_PREFIX = "PrismEvent";

    /**
     * Evaluates to "PrismEvent.Total". It is built with String.format, so it is not a compile-time
     * constant. It is computed at class initialization, cannot be a switch case label, and must
     * stay declared above the fields that read it.
     */
    private static final String PRISM_EVENT_TOTAL_PREFIX = String.format("%s.%s", PRISM_EVENT_PREFIX, "Total");

    /**
     * Evaluates to "PrismEvent.Remote.S2DM.ERROR". The last argument already contains a dot, so
     * the name has five dotted parts, not three.
     */
    public static final String S2DM_EVENT_PARSING_ERROR = String.format("%s.%s.%s", PRISM_EVENT_PREFIX, "Remote", "S2DM.ERROR");

    /**
     * Evaluates to "PrismEvent.Local.Async.ERROR". It differs from the Sync name below only in the
     * third segment.
     */
    public static final String ASYNC_LOCAL_EVENT_PARSING_ERROR = String.format("%s.%s.%s", PRISM_EVENT_PREFIX, "Local", "Async.ERROR");

    public static final String SYNC_LOCAL_EVENT_PARSING_ERROR = String.format("%s.%s.%s", PRISM_EVENT_PREFIX, "Local", "Sync.ERROR");

    /**
     * Operation names are bare upper-case identifiers with no dotted prefix, so they cannot be
     * grouped with the event or cache names by prefix.
     */
    public static final String ENROLL_PROFILE = "ENROLL_PROFILE";

    public static final String UPDATE_AND_ENROLL_PROFILE = "UPDATE_AND_ENROLL_PROFILE";

    public static final String CREATE_PROFILE = "CREATE_PROFILE";

    public static final String UNENROLL_PROFILE = "UNENROLL_PROFILE";

    public static final String GET_PROFILE = "GET_PROFILE";

    public static final String LIST_ENROLLED_PROFILES = "LIST_ENROLLED_PROFILES";

    public static final String LIST_ENROLLED_PROFILES_DEDUPED = "LIST_ENROLLED_PROFILES_DEDUPED";

    public static final String LIST_PROFILE_SUGGESTIONS = "LIST_PROFILE_SUGGESTIONS";

    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";

    public static final String PUT_METADATA = "PUT_METADATA";

    public static final String GET_METADATA = "GET_METADATA";

    public static final String GET_PRISM_DIRECTED_ID = "GET_PRISM_DIRECTED_ID";

    public static final String LIST_AVATARS_SUGGESTIONS = "LIST_AVATARS_SUGGESTIONS";

    public static final String TOTAL_S2DM_LATENCY = "TOTAL_S2DM_LATENCY";

    public static final String PING = "PING";

    /**
     * "CacheMissDirty" begins with "CacheMiss", so any filter that matches on the start of a name
     * catches both miss kinds.
     */
    private static final String CACHE_MISS_DIRTY_METRIC_PREFIX = "CacheMissDirty";
    private static final String CACHE_MISS_METRIC_PREFIX = "CacheMiss";
    private static final String CACHE_HIT_METRIC_PREFIX = "CacheHit";

    /**
     * Evaluates to "CacheHit.ListEnrolledProfiles". The miss and dirty-miss names below share the
     * same suffix, so the three differ only in their prefix.
     */
    public static final String LIST_ENROLLED_PROFILES_CACHE_HIT = String.format("%s.%s", CACHE_HIT_METRIC_PREFIX, "ListEnrolledProfiles");
    public static final String LIST_ENROLLED_PROFILES_CACHE_MISS = String.format("%s.%s", CACHE_MISS_METRIC_PREFIX, "ListEnrolledProfiles");
    public static final String LIST_ENROLLED_PROFILES_CACHE_MISS_DIRTY = String.format("%s.%s", CACHE_MISS_DIRTY_METRIC_PREFIX, "ListEnrolledProfiles");

    public static final String GET_PROFILE_CACHE_HIT = String.format("%s.%s", CACHE_HIT_METRIC_PREFIX, "GetProfile");
    public static final String GET_PROFILE_CACHE_MISS = String.format("%s.%s", CACHE_MISS_METRIC_PREFIX, "GetProfile");
    public static final String GET_PROFILE_CACHE_MISS_DIRTY = String.format("%s.%s", CACHE_MISS_DIRTY_METRIC_PREFIX, "GetProfile");

    /**
     * This operation has hit and miss names only; there is no dirty-miss variant for it.
     */
    public static final String GET_PRISM_DIRECTED_ID_CACHE_HIT = String.format("%s.%s", CACHE_HIT_METRIC_PREFIX, "GetPrismDirectedId");
    public static final String GET_PRISM_DIRECTED_ID_CACHE_MISS = String.format("%s.%s", CACHE_MISS_METRIC_PREFIX, "GetPrismDirectedId");

    /**
     * Evaluates to "PrismEvent.Total.Broadcast.LOCAL". It relies on PRISM_EVENT_TOTAL_PREFIX being
     * initialized above it.
     */
    public static final String TOTAL_EVENT_BROADCAST_LOCAL =
            String.format("%s.%s.%s", PRISM_EVENT_TOTAL_PREFIX, "Broadcast", "LOCAL");

    public static final String TOTAL_EVENT_BROADCAST_REMOTE =
            String.format("%s.%s.%s", PRISM_EVENT_TOTAL_PREFIX, "Broadcast", "REMOTE");

    /**
     * Uses the plain prefix, not the Total one, giving "PrismEvent.Processing.REMOTE".
     */
    public static final String EVENT_DEVICE_PROCESSING_REMOTE =
            String.format("%s.%s.%s", PRISM_EVENT_PREFIX, "Processing", "REMOTE");

    //This stat is emitted if an error is encountered while broadcasting events.
    public static final String BROADCAST_ERROR = "EventBroadcastExecutor.ERROR";

    //This stat is emitted if an error is encountered when fixing the Active Profile.
    public static final String FIX_ACTIVE_PROFILE_ERROR = "FixActiveProfileExecutor.ERROR";

    //This stat is emitted if an error is encountered when performing an Add User From Device Operation.
    public static final String ADD_DEVICE_USER_ERROR = "AddChildUserFromDeviceExecutor.ERROR";

    //This stat is emitted when the Add User From Device Operation fails for a profile that is not authorized.
    public static final String ADD_DEVICE_USER_NOT_AUTHORIZED_PROFILE_ERROR = "AddChildUserFromDeviceExecutor.NOT_AUTHORIZED_PROFILE_ERROR";

    //This stat is emitted if an error is encountered when performing Remove User From Device Operation.
    public static final String REMOVE_DEVICE_USER_ERROR = "RemoveChildUserFromDeviceExecutor.ERROR";

    //This stat is emitted if the user is not found when performing Remove User From Device Operation.
    public static final String GET_USER_NOT_FOUND = "RemoveChildUserFromDeviceExecutor.USER_NOT_FOUND";

    //This stat is emitted upon a customer attribute error.
    public static final String PRISM_CUSTOMER_ATTRIBUTE_ERROR = "CustomerAttributeError";

    //This stat is emitted upon Pinpoint success
    public static final String PRISM_PINPOINT_SUCCESS = "PinpointSuccess";

    //This stat is emitted upon Pinpoint failure
    public static final String PRISM_PINPOINT_FAILURE = "PinpointFailure";

    //This stat is emitted upon Pinpoint account id success
    public static final String PRISM_PINPOINT_ACCOUNT_ID_SUCCESS = "PinpointAccountIdSuccess";

    //This stat is emitted upon Pinpoint account id failure
    public static final String PRISM_PINPOINT_ACCOUNT_ID_FAILURE = "PinpointAccountIdFailure";

    //This stat is emitted if an error is encountered when pre-fetching prism directed id.
    public static final String PRE_FETCH_PRISM_DIRECTED_ID_ERROR = "PreFetchPrismDirectedIdExecutor.ERROR";

    //This stat is emitted if an error is encountered when syncing the local store.
    public static final String SYNC_LOCAL_STORE_ERROR = "SyncLocalStoreExecutor.ERROR";

    //This stat is emitted if an error is encountered when clearing the local store.
    public static final String CLEAR_LOCAL_STORE_ERROR = "ClearLocalStoreExecutor.ERROR";

    // This stat is emitted upon remote configuration sync success
    public static final String REMOTE_CONFIG_SYNC_EXECUTOR_SUCCESS = "SyncRemoteConfigExecutor.SUCCESS";

    // This stat is emitted if an error is encountered when clearing the Remote Configuration.
    public static final String CLEAR_REMOTE_CONFIG_ERROR = "ClearRemoteConfigExecutor.ERROR";

    // This stat is emitted when remote configuration sync fails due to an unknown error
    public static final String REMOTE_CONFIG_SYNC_UNKNOWN_FAILURE = "RemoteConfig.Sync.Error.UNKNOWN";

    // This stat is emitted when remote configuration sync fails due to a service failure.
    public static final String REMOTE_CONFIG_SYNC_SERVICE_FAILURE = "RemoteConfig.Sync.Error.SERVICE";

    // This stat is emitted when the remote configuration sync job fails.
    public static final String REMOTE_CONFIG_SYNC_JOB_FAILURE = "RemoteConfig.Sync.Job.ERROR";

    // This stat is emitted when the remote configuration sync job is skipped.
    public static final String REMOTE_CONFIG_SYNC_JOB_SKIPPED = "RemoteConfig.Sync.Job.SKIPPED";

    // This stat is emitted when the remote configuration sync job is stopped.
    public static final String REMOTE_CONFIG_SYNC_JOB_STOP = "RemoteConfig.Sync.Job.STOP";

    // This stat is emitted when the remote configuration sync job succeeds.
    public static final String REMOTE_CONFIG_SYNC_JOB_SUCCESS = "RemoteConfig.Sync.Job.SUCCESS";

    // This stat is emitted when remote configuration sync is throttled.
    public static final String REMOTE_CONFIG_SYNC_THROTTLING_FAILURE = "RemoteConfig.Sync.Error.THROTTLED";

    // This stat is emitted when remote configuration sync receives a modified response.
    public static final String REMOTE_CONFIG_SYNC_SUCCESS_MODIFIED = "RemoteConfig.Sync.Success.MODIFIED";

    // This stat is emitted when remote configuration sync receives a not modified response.
    public static final String REMOTE_CONFIG_SYNC_SUCCESS_NOT_MODIFIED = "RemoteConfig.Sync.Success.NOT_MODIFIED";

    // This stat is emitted when scheduling the remote configuration sync job fails.
    public static final String REMOTE_CONFIG_SYNC_JOB_SCHEDULE_FAILURE = "RemoteConfig.Sync.Schedule.ERROR";

    // This stat is emitted when the remote configuration sync job is scheduled successfully.
    public static final String REMOTE_CONFIG_SYNC_JOB_SCHEDULE_SUCCESS = "RemoteConfig.Sync.Schedule.SUCCESS";

    // This stat is emitted when remote configuration Sync Config Manager is Null.
    public static final String REMOTE_CONFIG_SYNC_MANAGER_NULL = "RemoteConfig.Sync.Error.CONFIG_MANAGER_NULL";

    // This stat is emitted when remote configuration Sync fails as device is offline.
    public static final String REMOTE_CONFIG_SYNC_DEVICE_OFFLINE = "RemoteConfig.Sync.Error.DEVICE_OFFLINE";

    //This stat is emitted if an error is encountered when processing an event.
    public static final String EVENT_PROCESSOR_ERROR = "EventProcessor.EventExecutor.ERROR";

    //This stat is emitted if an error is encountered when enqueuing local events.
    public static final String LOCAL_EVENT_ENQUEUE_JOB_ERROR = "LocalEventEnqueueJobExecutor.ERROR";

    // This stat is emitted upon failure to marshall an avatar.
    public static final String AVATAR_STORE_MARSHALLING_ERROR = "AvatarStore.Marshall.ERROR";

    // This stat is emitted upon failure to unmarshall an avatar.
    public static final String AVATAR_STORE_UNMARSHALLING_ERROR = "AvatarStore.Unmarshall.ERROR";

    // This stat is emitted upon failure to marshall an PrismDirectedId.
    public static final String PRISM_DIRECTED_ID_STORE_MARSHALLING_ERROR = "PrismDirectedIdStore.Marshall.ERROR";

    // This stat is emitted upon failure to unmarshall an PrismDirectedId.
    public static final String PRISM_DIRECTED_ID_STORE_UNMARSHALLING_ERROR = "PrismDirectedIdStore.Unmarshall.ERROR";

    // This stat is emitted upon failure to marshall profile suggestions.
    public static final String PROFILE_SUGGESTIONS_STORE_MARSHALLING_ERROR = "ProfileSuggestionsStore.Marshall.ERROR";

    // This stat is emitted upon failure to unmarshall profile suggestions.
    public static final String PROFILE_SUGGESTIONS_STORE_UNMARSHALLING_ERROR = "ProfileSuggestionsStore.Unmarshall.ERROR";

    // This stat is emitted upon failure to marshall a profile.
    public static final String PROFILE_STORE_MARSHALLING_ERROR = "ProfileStore.Marshall.ERROR";

    // This stat is emitted upon failure to unmarshall a profile.
    public static final String PROFILE_STORE_UNMARSHALLING_ERROR = "ProfileStore.Unmarshall.ERROR";

    // This stat is emitted if an error is encountered in the device account event service.
    public static final String DEVICE_ACCOUNT_EVENT_SERVICE_ERROR = "DeviceAccount.Event.Service.ERROR";

    // This stat is emitted if an error is encountered in the content sync event service.
    public static final String CONTENT_SYNC_EVENT_SERVICE_ERROR = "ContentSync.Event.Service.ERROR";

    // This stat is emitted upon successful scheduling of the network connected job.
    public static final String NETWORK_CONNECTED_EVENT_JOB_SCHEDULE_SUCCESS = "NetworkConnected.Schedule.SUCCESS";

    // This stat is emitted when scheduling the network connected job fails.
    public static final String NETWORK_CONNECTED_EVENT_JOB_SCHEDULE_FAILURE = "NetworkConnected.Schedule.ERROR";

    // This stat is emitted upon stoppage of the network connected job
    public static final String NETWORK_CONNECTED_EVENT_JOB_STOP = "Network.Connected.Job.STOP";

    // This stat is emitted upon successful processing of the network connected job
    public static final String NETWORK_CONNECTED_EVENT_JOB_SUCCESS = "Network.Connected.Job.SUCCESS";

    // This stat is emitted when an error is encountered during processing of the network connected job
    public static final String NETWORK_CONNECTED_EVENT_JOB_FAILURE = "Network.Connected.Job.ERROR";

    // This stat is emitted when an error is encountered during processing the boot completed event
    public static final String BOOT_COMPLETED_LISTENER_ERROR = "Boot.Completed.LISTENER_ERROR";

    //This stat is emitted if an error is encountered when updating the APS profile sync.
    public static final String APS_PROFILE_SYNC_UPDATE_ERROR = "APSProfileSyncUpdateExecutor.ERROR";

    // This stat is emitted if an error is encountered when delisting a profile
    public static final String APS_DELIST_PROFILE_ERROR = "APSDelistProfileExecutor.ERROR";

    // This stat is emitted if an error is encountered when publishing the APS count
    public static final String APS_COUNT_PUBLISH_ERROR = "APSUpdateCountExecutor.ERROR";

    /**
     * getSimpleName gives "LinkProfileActivity", so renaming that class renames every metric
     * derived from it.
     */
    private static final String LINK_PROFILE_ACTIVITY = LinkProfileActivity.class.getSimpleName();
    public static final String LINK_PROFILE_ACTIVITY_DISPLAYED = LINK_PROFILE_ACTIVITY + ".Displayed";
    /**
     * This is a format template, not a finished name, and needs one argument. For example,
     * formatting it with "X" yields "LinkProfileActivity.X".
     */
    public static final String LINK_PROFILE_ACTIVITY_CHOICE = LINK_PROFILE_ACTIVITY + ".%s";

    private static final String LINKED_APP_PROFILES_ACTIVITY = LinkedAppProfilesActivity.class.getSimpleName();
    public static final String LINKED_APP_PROFILES_ACTIVITY_DISPLAYED = LINKED_APP_PROFILES_ACTIVITY + ".Displayed";
    /**
     * These templates take one argument each. With "A" they give "LinkedAppProfilesActivity.ON.A",
     * "LinkedAppProfilesActivity.OFF.A" and "LinkedAppProfilesActivity.UNLINK.A". An exact-match
     * list entry can cover only one filled-in value.
     */
    public static final String LINKED_APP_PROFILES_ACTIVITY_SWITCH_ON = LINKED_APP_PROFILES_ACTIVITY + ".ON.%s";
    public static final String LINKED_APP_PROFILES_ACTIVITY_SWITCH_OFF = LINKED_APP_PROFILES_ACTIVITY + ".OFF.%s";
    public static final String LINKED_APP_PROFILES_ACTIVITY_UNLINK = LINKED_APP_PROFILES_ACTIVITY + ".UNLINK.%s";

    private static final String PRISM_PERMISSION = PrismPermission.class.getSimpleName();
    /**
     * Takes two arguments in order: "A" and "B" give "PrismPermission.A.To.B". The prefix comes
     * from PrismPermission's simple name, so renaming that type changes every such name.
     */
    public static final String PRISM_PERMISSION_STATE_CHANGE = PRISM_PERMISSION + ".%s.To.%s";

    /* Constructor */
    private MetricNames() {
        // Throwing instead of leaving the constructor empty makes reflective construction fail
        // too; the class only holds constants.
        throw new RuntimeException("No instances!");
    }
}
