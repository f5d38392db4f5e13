/*
 * Serves an exported bound service whose single AIDL call, getActiveProfile, gives an allowlisted
 * caller a directed id for the active profile, or an error code. Each check runs in turn: active
 * profile, calling package, device allowlist, package allowlist, auth proof, profile fetch,
 * child-profile rejection, then the stored permission. When asked, the binder thread blocks in
 * promptUserForPermission on a CountDownLatch after starting LinkProfileActivity with a random
 * token. onStartCommand accepts a completion intent carrying that token, stores the user's choice
 * and counts the latch down. The fields latch, promptToken and permissionChoiceFromUser are shared
 * between those two threads. Each returned Bundle also records a metric named from its
 * ResponseMetadata.
 */
package com.amazon.prism.android.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.amazon.android.amazonprofile.Profile;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.activities.LinkProfileActivity;
import com.amazon.prism.android.service.activities.LinkedAppProfilesActivity;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdOutputMembersDTO;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prism.android.service.dtos.request.GetPrismDirectedIdRequestDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.utils.RequestUtils;
import com.amazon.prism.android.service.vibgyor.ResponseMetadata;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.profiles.IProfileService;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class ProfileService extends Service {
    private static final String TAG = ProfileService.class.getSimpleName();

    /**
     * Metric names start with this class's simple name; see getMetricName for how they are joined.
     */
    private static final String METRIC_PREFIX = ProfileService.class.getSimpleName();
    private static final String METRIC_SEPARATOR = ".";
    /**
     * Name used to look up the PrismPermission store that holds per-profile, per-package decisions
     * and prompt counts.
     */
    private static final String PERMISSION_NAME = "PERMISSION_GET_ACTIVE_PROFILE";
    /**
     * Program id passed to the active-profile lookup and to both request builders.
     */
    private static final String APS_PROGRAM_ID = "PCA_FIRE_TV";

    /**
     * Key in the permission store for how many prompts for a profile and package ended without a
     * decision.
     */
    public static final String KEY_PROMPT_COUNT = "promptCount";

    /**
     * A completion intent must carry this action plus the two extras below, with the token
     * matching the pending prompt, or it is ignored.
     */
    public static final String ACTION_USER_PERMISSION_PROMPT_COMPLETE =
            "com.amazon.prism.android.service.vibgyor.action.USER_PERMISSION_PROMPT_COMPLETE";
    public static final String EXTRA_USER_GRANT =
            "com.amazon.prism.android.service.vibgyor.extra.USER_GRANT";
    public static final String EXTRA_PROMPT_TOKEN =
            "com.amazon.prism.android.service.vibgyor.extra.PROMPT_TOKEN";

    /**
     * Package-private so ProfileService_MembersInjector can set these injected fields during
     * onCreate.
     */
    AmazonProfileService amazonProfileService;
    AuthProofProvider authProofProvider;
    DataFetcher dataFetcher;
    AppConfiguration configuration;
    MetricsRecorder metricsRecorder;
    private PrismPermission prismPermission;
    /**
     * Replaced with a new one-count latch for each prompt; it stays null until the first prompt.
     */
    private CountDownLatch latch;
    /**
     * Null until the first prompt, so completion intents that arrive before any prompt fail the
     * token check.
     */
    private String promptToken;
    /**
     * Written by onStartCommand and read by the prompting thread after await returns; countDown
     * happens-before the return from await, so the waiting thread sees the write.
     */
    private PrismPermission.State permissionChoiceFromUser = PrismPermission.State.NULL;

    @Override
    public IBinder onBind(Intent intent) {
        // The stub is created when the field initializer runs, before onCreate, but its method
        // depends on fields injected in onCreate.
        return binder;
    }

    @Override
    public void onCreate() {
        LoggInitializer.initialize();
        Logg.i(TAG, "Starting onCreate");
        // Injection comes first, so the injected fields are set before any binder call uses them.
        Deps.initialize(this, getContentResolver()).inject(this);
        prismPermission = PrismPermission.get(PERMISSION_NAME);
        super.onCreate();
    }

    /**
     * Receives the user's answer to the permission prompt started by promptUserForPermission()
     * and releases the waiting caller. The service is exported, so only an answer that carries the
     * pending prompt's token is taken.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logg.i(TAG, String.format("Starting onStartCommand for action %s", intent.getAction()));
        if (ACTION_USER_PERMISSION_PROMPT_COMPLETE.equals(intent.getAction())
                && promptToken != null && promptToken.equals(intent.getStringExtra(EXTRA_PROMPT_TOKEN))) {
            try {
                // A missing extra makes valueOf throw NullPointerException and an unknown name
                // throws IllegalArgumentException; both are recorded as NULL, and the waiter is
                // still released.
                permissionChoiceFromUser = PrismPermission.State.valueOf(intent.getStringExtra(EXTRA_USER_GRANT));
            } catch (final NullPointerException | IllegalArgumentException exception) {
                permissionChoiceFromUser = PrismPermission.State.NULL;
                Logg.e(TAG, String.format("Bad intent extra : %s", intent.getStringExtra(EXTRA_USER_GRANT)), exception);
            }
            if (latch != null) {
                latch.countDown();
            }
        } else {
            Logg.e(TAG, "Unknown action or prompt, ignoring");
        }
        //Tell android not to restart the service, so we don't get endless calls to onStartCommand.
        stopSelf();
        return START_NOT_STICKY;
    }

    /**
     * Public AIDL method that returns the active profile's prism directed id to an allowlisted
     * calling package, optionally prompting the user for permission first.
     */
    private final IProfileService.Stub binder = new IProfileService.Stub() {
        @Override
        public Bundle getActiveProfile(boolean promptForPermission) throws RemoteException {
            Logg.i(TAG, "Starting getActiveProfile");
            final Profile activeProfile = amazonProfileService.getActiveProfile(APS_PROGRAM_ID);
            // A null profile and a null id both give FAILED_PROFILE tagged "APS".
            final String profileId = activeProfile == null ? null : activeProfile.getProfileId();
            if (profileId == null) {
                return createErrorBundle(ResponseMetadata.FAILED_PROFILE, "APS");
            }
            // The caller is identified by its uid; a uid with no known name is rejected as
            // FAILED_UNKNOWN.
            final String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName == null) {
                return createErrorBundle(ResponseMetadata.FAILED_UNKNOWN);
            }
            final Set<String> enabledDevices = configuration.accessLinkProfileEnabledDevices();
            String deviceType;
            // An "ALL" entry skips the device check; otherwise the device type must be known and
            // listed.
            if (!enabledDevices.contains("ALL")) {
                deviceType = configuration.getDeviceType(getApplicationContext());
                if (deviceType == null) {
                    return createErrorBundle(ResponseMetadata.FAILED_UNKNOWN);
                }
                if (!enabledDevices.contains(deviceType)) {
                    Logg.e(TAG, "Device not enabled for profile linking");
                    return createErrorBundle(ResponseMetadata.NOT_ENABLED);
                }
            }
            final Set<String> allowlistedPackages = configuration.accessLinkProfileAuthorized3pPackages();
            // Runs only after the device check, so on a device that is not enabled the caller gets
            // NOT_ENABLED even if its package is not allowlisted.
            if (!allowlistedPackages.contains(packageName)) {
                return createErrorBundle(ResponseMetadata.NOT_ALLOWLISTED);
            }
            // Runs once the caller has passed both allowlists, so the component stays enabled even
            // if a later step fails.
            enableLinkedAppProfilesActivity();
            // The proof is fetched for this app's own package name, not the caller's.
            final AuthProof authProof = getAuthProof();
            if (authProof == null) {
                return createErrorBundle(ResponseMetadata.FAILED_AUTH_PROOF);
            }
            final GetProfileResponseDTO getProfileResponseDTO = getProfile(profileId, packageName, authProof);
            if (getProfileResponseDTO == null) {
                return createErrorBundle(ResponseMetadata.FAILED_PROFILE, "Prism");
            }
            // A CHILD subtype is rejected before the stored permission is read, so no prompt is
            // ever shown for a child profile.
            if (ProfileTypeDTO.Type.CHILD.equals(getProfileResponseDTO.getProfile().getProfileType().getSubType())) {
                return createErrorBundle(ResponseMetadata.UNSUPPORTED_FOR_ACTIVE_PROFILE);
            }
            PrismPermission.State state = prismPermission.getState(profileId, packageName);
            // A stored DENIED ends the call even when promptForPermission is true.
            if (PrismPermission.State.DENIED.equals(state)) {
                return createErrorBundle(ResponseMetadata.DENIED, "DENIED");
            }
            if (promptForPermission) {
                Logg.i(TAG, "Prompting user for permission");
                String profileName = getProfileResponseDTO.getProfile().getProfileName();
                // A prompt is shown even when the stored state is already GRANTED, and the user's
                // new answer replaces it.
                state = promptUserForPermission(profileId, profileName, packageName);
                if (PrismPermission.State.DENIED.equals(state)) {
                    return createErrorBundle(ResponseMetadata.DENIED, "DENIED");
                }
            }
            // Reached with NULL when nothing is stored and no prompt was asked for, or when the
            // prompt ended without a decision; both report DENIED tagged "NULL".
            if (PrismPermission.State.NULL.equals(state)) {
                return createErrorBundle(ResponseMetadata.DENIED, "NULL");
            }
            if (PrismPermission.State.GRANTED.equals(state)) {
                final String prismId = getPrismDirectedId(profileId, packageName, authProof);
                if (prismId == null) {
                    return createErrorBundle(ResponseMetadata.FAILED_DIRECTED_ID);
                }
                return createSuccessBundle(prismId);
            }
            // Covers any State value other than DENIED, NULL and GRANTED.
            return createErrorBundle(ResponseMetadata.FAILED_UNKNOWN);
        }
    };

    /**
     * Enables the LinkedAppProfilesActivity component without killing the app.
     */
    private void enableLinkedAppProfilesActivity() {
        final ComponentName componentName = new ComponentName(getApplicationContext(), LinkedAppProfilesActivity.class);
        // DONT_KILL_APP stops the package manager from killing the app's process when the
        // component state changes.
        getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /*
     * Blocking method which starts a dialog to prompt the user for permission
     */
    private synchronized PrismPermission.State promptUserForPermission(String profileId, String profileName, String packageName) {
        // The method is synchronized, so concurrent callers queue and run one prompt at a time,
        // each with its own latch and token.
        latch = new CountDownLatch(1);
        final int promptCount = getPromptCount(profileId, packageName);
        // The token is set after the new latch exists, so an intent that matches the token always
        // counts down this prompt's latch.
        promptToken = UUID.randomUUID().toString();
        LinkProfileActivity.startActivity(this, profileId, profileName, packageName, promptCount, promptToken);

        try {
            // Waits with no timeout until onStartCommand gets a completion intent with the
            // matching token.
            latch.await();
        } catch (final InterruptedException exception) {
            Logg.e(TAG, "Interrupted in latch.await", exception);
            Thread.currentThread().interrupt();
            // On interrupt neither the prompt count nor the stored state changes, and the caller
            // gets NULL, which it reports as DENIED.
            return PrismPermission.State.NULL;
        }

        updatePromptCount(profileId, packageName, promptCount);
        // The choice is stored even when it is NULL.
        prismPermission.setState(profileId, packageName, permissionChoiceFromUser);
        return permissionChoiceFromUser;
    }

    private Bundle createErrorBundle(final ResponseMetadata responseMetadata) {
        return createErrorBundle(responseMetadata, null);
    }

    /**
     * Logs and records the metric, then returns a Bundle with only "code" and "message".
     */
    private Bundle createErrorBundle(final ResponseMetadata responseMetadata, final String extraMetadata) {
        final String eventName = getMetricName(responseMetadata, extraMetadata);
        Logg.e(TAG, eventName);
        final PrismMetricEvent event = MetricEventCreator.create(eventName);
        metricsRecorder.record(event);
        final Bundle bundle = new Bundle();
        bundle.putString("code", responseMetadata.getCode());
        bundle.putString("message", responseMetadata.getMessage());
        return bundle;
    }

    private Bundle createSuccessBundle(final String prismDirectedId) {
        final ResponseMetadata responseMetadata = ResponseMetadata.SUCCESS;
        final String eventName = getMetricName(responseMetadata, null);
        Logg.i(TAG, eventName);
        final PrismMetricEvent event = MetricEventCreator.create(eventName);
        metricsRecorder.record(event);
        final Bundle bundle = new Bundle();
        bundle.putString("code", responseMetadata.getCode());
        bundle.putString("message", responseMetadata.getMessage());
        // This key holds the directed id from getPrismDirectedId, not the profile id from the
        // profile lookup.
        bundle.putString("profileId", prismDirectedId);
        return bundle;
    }

    /**
     * Worked example: if responseMetadata.toString() is "X", extra "APS" gives
     * "ProfileService.X.APS", and a null extra gives "ProfileService.X".
     */
    private static String getMetricName(final ResponseMetadata responseMetadata, final String extraMetadata) {
        if (extraMetadata != null) {
            return METRIC_PREFIX + METRIC_SEPARATOR + responseMetadata.toString() + METRIC_SEPARATOR + extraMetadata;
        }
        return METRIC_PREFIX + METRIC_SEPARATOR + responseMetadata.toString();
    }

    private GetProfileResponseDTO getProfile(final String prismDirectedId,
                                             final String callingPackage,
                                             final AuthProof authProof) {
        final GetProfileRequestDTO request =
                RequestUtils.createGetProfileRequestDTO(callingPackage, prismDirectedId, APS_PROGRAM_ID, authProof, false);
        try {
            // A ServiceError yields null, which the caller reports as FAILED_PROFILE tagged
            // "Prism".
            return dataFetcher.getProfile(request);
        } catch (final ServiceError serviceError) {
            Logg.e(TAG, String.format("Exception in getProfile: %s", serviceError.toString()), serviceError);
            return null;
        }
    }

    private String getPrismDirectedId(final String profileId,
                                      final String clientId,
                                      final AuthProof authProof) {
        final GetPrismDirectedIdRequestDTO getPrismDirectedIdRequestDTO =
                RequestUtils.createGetPrismDirectedIdRequestDTO(clientId, authProof, false, APS_PROGRAM_ID, profileId, clientId);
        try {
            // The first entry whose map directed id equals profileId and whose client id equals
            // the caller wins; an empty list, or one with no match, returns null.
            for (final PrismDirectedIdOutputMembersDTO member
                    : dataFetcher.getPrismDirectedId(getPrismDirectedIdRequestDTO).getPrismDirectedIdOutput()) {
                if (profileId.equals(member.getMapDirectedId()) && clientId.equals(member.getClientId())) {
                    return member.getPrismDirectedId();
                }
            }
            Logg.e(TAG, String.format("No matching prism directed id found in response for %s,%s", profileId, clientId));
            return null;
        } catch (final ServiceError serviceError) {
            Logg.e(TAG, String.format("Exception in getPrismDirectedId: %s", serviceError.toString()), serviceError);
            return null;
        }
    }

    private AuthProof getAuthProof() {
        AuthProof authProof;
        try {
            authProof = authProofProvider.getAuthProof(getPackageName());
        } catch (Exception exception) {
            Logg.e(TAG, String.format("Exception in getAuthProof: %s", exception.toString()), exception);
            authProof = null;
        }
        return authProof;
    }

    private int getPromptCount(String profileId, String packageName) {
        int promptCount;
        try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric string, so a
            // missing count is read as 0.
            promptCount = Integer.parseInt(prismPermission.get(profileId, packageName, KEY_PROMPT_COUNT));
        } catch (NumberFormatException e) {
            promptCount = 0;
        }
        return promptCount;
    }

    private void updatePromptCount(String profileId, String packageName, int promptCount) {
        // A decision clears the count; NULL adds one, so a stored count of 2 becomes "3".
        switch (permissionChoiceFromUser) {
            case DENIED:
            case GRANTED:
                prismPermission.delete(profileId, packageName, KEY_PROMPT_COUNT);
                break;
            case NULL:
                prismPermission.set(profileId, packageName, KEY_PROMPT_COUNT, Integer.toString(promptCount + 1));
                break;
            // Any other State value leaves the stored count unchanged.
            default:
                //no-op
        }
    }
}
