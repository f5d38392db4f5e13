/*
 * Drives ProfileService's active-profile query through Host, a process of the app that takes text
 * commands such as caller, activate, activeProfile and answer and replies with a line of text.
 * Each test starts CloudStandIn and clears the current actors and the submitted analytics events.
 * It then builds a Host whose configuration enables profile linking for chosen device types and
 * for CALLER. The tests walk the refusal codes, the consent prompt with its link and not-now
 * answers, and the client library's getActiveProfile, reached both as Future calls and through a
 * Kotlin coroutine.
 */
package com.amazon.prism.android.service;

import static com.amazon.prism.android.service.MainLooper.callOffMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amazon.identity.auth.device.api.DeviceDataStore;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.prism.cloud.CloudStandIn;
import com.amazon.prismaidl.data.AbstractProfile;
import com.amazon.prismaidl.requests.CreateProfileRequest;
import com.amazon.profiles.Profile;
import com.amazon.profiles.ProfileManager;
import com.amazon.profiles.ProfileOperationResponse;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

/** ProfileService's getActiveProfile, its consent prompt and the client library that binds it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileServiceTest {
    private static final String CALLER = "com.example.tvapp";
    /**
     * Expected reply whenever the profile's permission for the caller is not granted; several
     * steps in more than one test compare against it.
     */
    private static final String DENIED_NULL = "AP-4002 The customer has not granted permission to share the profile id.";
    /**
     * Started in start and stopped in stop, so each test gets its own cloud.
     */
    private CloudStandIn cloud;

    @Before
    public void start() throws Exception {
        cloud = CloudStandIn.start();
        // Both collections are static, so entries from an earlier test would stay unless they are
        // cleared here.
        MAPActorManager.currentActors().clear();
        AnalyticsClient.submittedEvents().clear();
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /** A new process of the app, with profile linking enabled for the given devices and CALLER. */
    private Host host(final String enabledDevices) throws Exception {
        final Host host = new Host(cloud);
        // Takes the device types for which the feature is on; the tests pass the default device
        // type, another type, or ALL.
        host.set("prism_link_profile_device_enabled_list", enabledDevices);
        host.set("prism_link_profile_3p_pkg_supported", CALLER);
        return host;
    }

    /**
     * Creates a profile through the service's createProfile call with the host's auth proof and
     * returns the new profile id; type must be the name of an AbstractProfile.Type value, such as
     * ADULT or CHILD.
     */
    private static String profile(final Host host, final String name, final String type) throws Exception {
        return host.call(() -> host.prism().createProfile(CreateProfileRequest.builder().profileName(name)
                .profileType(AbstractProfile.Type.valueOf(type)).proof(host.proof()).context(Host.context())
                .programName("PCA_FIRE_TV").build())).getCreatedProfileId();
    }

    @Test
    public void activeProfileIsRefusedUntilEveryRuleAllowsIt() throws Exception {
        Host host = host(DeviceDataStore.DEFAULT_DEVICE_TYPE);
        // Profiles are created while the caller is the settings package; the caller then switches
        // to CALLER for the active-profile checks.
        host.execute("caller com.amazon.tv.settings.v2");
        final String adult = profile(host, "Ann", "ADULT");
        final String child = profile(host, "Kid", "CHILD");
        host.execute("caller " + CALLER);
        // Each step below changes one condition and expects its own refusal: no active profile, an
        // unknown calling uid, a package not on the supported list, no granted permission, a child
        // profile, and an active profile id the cloud does not know.
        assertEquals("AP-5002 Unable to get profile", host.execute("activeProfile"));
        host.execute("activate PCA_FIRE_TV " + adult);
        ShadowBinder.setCallingUid(4242); // a uid the package manager has no name for
        assertEquals("AP-5999 Unknown failure", host.execute("activeProfile"));
        host.execute("caller com.example.other");
        assertEquals("AP-4001 App is not allow-listed by Amazon Profile Client.", host.execute("activeProfile"));
        host.execute("caller " + CALLER);
        assertEquals(DENIED_NULL, host.execute("activeProfile"));
        host.execute("activate PCA_FIRE_TV " + child);
        assertEquals("AP-4003 This operation is not supported for the current active profile.", host.execute("activeProfile"));
        host.execute("activate PCA_FIRE_TV amzn1.actor.person.oid.404");
        assertEquals("AP-5002 Unable to get profile", host.execute("activeProfile"));

        // A new Host whose enabled device list leaves out this device's type, so the same call
        // fails with AP-4004.
        host = host("A1OTHERDEVICE");
        host.execute("caller " + CALLER);
        assertEquals("AP-4004 Feature is not enabled for current device type", host.execute("activeProfile"));
    }

    @Test
    public void promptLinksTheProfileAndOffersDontAskAgainOnTheThirdPrompt() throws Exception {
        // With ALL as the device list, the device-type check passes in this test.
        final Host host = host("ALL");
        host.execute("activate PCA_FIRE_TV " + profile(host, "Ann", "ADULT"));
        host.execute("caller " + CALLER);

        // The first prompt offers Link profile and Not now; answering link returns AP-2000 Success
        // followed by the linked id.
        assertEquals("prompt shown: Link the profile Ann to " + CALLER + "? " + CALLER
                + " will be able to see when this profile is in use. | Link profile | Not now", host.execute("activeProfile prompt"));
        assertTrue(host.execute("answer link").startsWith("AP-2000 Success amzn1.prism."));
        host.execute("activeProfile prompt");
        // The service is exported: another app's answer to the pending prompt is not the user's.
        host.profileService.onStartCommand(new Intent(ProfileService.ACTION_USER_PERMISSION_PROMPT_COMPLETE)
                .putExtra(ProfileService.EXTRA_USER_GRANT, "GRANTED"), 0, 2);
        // Waits at most 50 ms; the pending activeProfile call must still be open, and only the
        // later answer notnow ends it with DENIED_NULL.
        MainLooper.idleUntil(host.activeProfileCall::isDone, 50);
        assertFalse(host.activeProfileCall.isDone());
        assertEquals(DENIED_NULL, host.execute("answer notnow"));
        host.execute("activeProfile prompt");
        host.execute("answer notnow");
        // Two not-now answers lead to a third prompt whose second button reads Don't ask again;
        // after that choice, activeProfile returns DENIED_NULL directly instead of showing a
        // prompt.
        assertTrue(host.execute("activeProfile prompt").endsWith("| Link profile | Don't ask again"));
        assertEquals(DENIED_NULL, host.execute("answer notnow"));
        assertEquals(DENIED_NULL, host.execute("activeProfile prompt"));

        List<String> changes; // each change of the permission goes to Pinpoint, from a worker thread
        // Polls every 10 ms, up to 300 times, until three events for CALLER are seen; the expected
        // PermissionState order is GRANTED, NULL, DENIED.
        for (int i = 0; (changes = AnalyticsClient.submittedEvents().stream()
                .filter(e -> CALLER.equals(e.getAttributes().get("PackageName")))
                .map(e -> e.getAttributes().get("PermissionState")).collect(Collectors.toList())).size() < 3 && i < 300; i++) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("GRANTED", "NULL", "DENIED"), changes);
    }

    @Test
    public void clientLibraryGetsTheLinkedProfileInBothForms() throws Exception {
        final Host host = host("ALL");
        host.execute("activate PCA_FIRE_TV " + profile(host, "Ann", "ADULT"));
        host.execute("caller " + CALLER);
        host.execute("activeProfile prompt");
        // The reply reads AP-2000 Success followed by the id, so the third space-separated token
        // is the linked profile id.
        final String prismId = host.execute("answer link").split(" ")[2];

        // Two calls that come before the library's first connection both wait for it.
        final Future<String> first = host.clientCall(false);
        final Future<String> second = host.clientCall(false);
        Thread.sleep(200);
        // The main looper is idled for up to 500 ms until both Futures are done.
        MainLooper.idleUntil(() -> first.isDone() && second.isDone(), 500);
        assertEquals(Arrays.asList("success " + prismId, "success " + prismId), Arrays.asList(first.get(), second.get()));

        // The same lookup through the Kotlin suspend API: runBlocking with an empty context runs
        // ProfileManager.getActiveProfile, and the result is cast to Success to read the profile
        // id.
        final ProfileOperationResponse<Profile> response = callOffMain(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> ProfileManager.INSTANCE.getActiveProfile(host.app, false, c)));
        assertEquals(prismId, ((ProfileOperationResponse.Success<Profile>) response).getData().getId());
    }
}
