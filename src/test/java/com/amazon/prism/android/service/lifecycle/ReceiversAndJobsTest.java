/*
 * Each test clears the static recorders of the client libraries, starts CloudStandIn and a Host,
 * sends broadcasts through host.execute, and runs the queued jobs with runJobs, whose reply names
 * the services run and any broadcasts they sent. Cloud data is written over HTTP with a token
 * issued for another device. Remote configuration is handed over through a temp file named in a
 * system property. Results are read back from the app's stores, the static maps and the recorded
 * metrics, and work that outlives runJobs is awaited by polling.
 */
package com.amazon.prism.android.service.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;

import com.amazon.android.amazonprofile.AmazonProfileManager;
import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.householdclient.HouseholdManager;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.prism.android.service.Host;
import com.amazon.prism.android.service.JobQueue;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.cloud.CloudStandIn;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's receivers and the jobs they start, reached as Android reaches them: a broadcast
 * to the receiver's action, then the host runs the jobs. The cloud is changed directly, as another
 * device would change it, so that what the jobs sync from it shows in the app's stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversAndJobsTest {
    private static final String PROGRAM = "PCA_FIRE_TV";
    private static final String ACCOUNT = MAPAccountManager.DEFAULT_ACCOUNT;
    private static final String BOOT = "broadcast android.intent.action.BOOT_COMPLETED";
    /**
     * Job service names are written relative to the app package, as runJobs prints them.
     */
    private static final String NETWORK_JOB = ".lifecycle.device.network.NetworkConnectedJobService";
    private static final String CONFIG_JOB = ".configuration.synchronization.SyncRemoteConfigJobService";

    private final Application app = RuntimeEnvironment.getApplication();
    private CloudStandIn cloud;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // These library classes keep their results in static collections that persist between
        // tests in the same JVM, so each is cleared before the cloud and host start.
        MAPActorManager.currentActors().clear();
        AmazonProfileManager.profileCounts().clear();
        AmazonProfileManager.delistedProfiles().clear();
        HouseholdManager.usersOnDevice().clear();
        AndroidMetricsFactoryImpl.recorded().clear();
        // Clearing the managers map means savedConfiguration reads the manager built during this
        // test.
        RemoteConfigurationManager.Builder.mManagers.clear();
        cloud = CloudStandIn.start();
        host = new Host(cloud);
    }

    @After
    public void tearDown() {
        cloud.stop();
        // System properties outlive the test, so clearing them keeps an empty account or an old
        // config file from reaching the next test.
        System.clearProperty("map.account");
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void bootSchedulesTheNetworkJobAndThePeriodicConfigSync() throws Exception {
        // BOOT_COMPLETED only schedules the two jobs; nothing runs until runJobs.
        host.execute(BOOT);

        final JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The network job is a one-off job that needs any network, the config sync repeats, and no
        // third job is pending.
        assertFalse(scheduler.getPendingJob(EnqueueJob.NETWORK_CONNECTED_EVENT_JOB_ID).isPeriodic());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, scheduler.getPendingJob(EnqueueJob.NETWORK_CONNECTED_EVENT_JOB_ID).getNetworkType());
        assertTrue(scheduler.getPendingJob(EnqueueJob.SYNC_REMOTE_CONFIGURATION_JOB_ID).isPeriodic());
        assertEquals(2, scheduler.getAllPendingJobs().size());
    }

    @Test
    public void networkJobSyncsTheStoreSwitchesToTheDefaultProfileAndCounts() throws Exception {
        final String alice = cloudProfile("Alice", "ADULT");
        cloudProfile("Bob", "ADULT");
        // Read before the jobs run, so the check below can expect exactly one more sync update.
        final int syncUpdates = AmazonProfileManager.profileSyncUpdateCount();
        host.execute(BOOT);

        // runJobs runs the network job first, then the config sync.
        assertEquals("ran [" + NETWORK_JOB + ", " + CONFIG_JOB + "]", host.execute("runJobs"));

        assertTrue(host.execute("store Profiles").contains(alice));
        // With Alice and Bob in the cloud, the network job is expected to make Alice the program's
        // current actor and to record a count of 2 profiles.
        assertEquals(alice, MAPActorManager.currentActors().get(PROGRAM));
        assertEquals(2, (int) AmazonProfileManager.profileCounts().get(PROGRAM));
        assertEquals(syncUpdates + 1, AmazonProfileManager.profileSyncUpdateCount());
    }

    /**
     * Offline, so that the ping to the built-in endpoint (no account, no knobs) stays on this
     * machine: its failed call is still recorded.
     */
    @Test
    public void withoutAnAccountTheNetworkJobPingsAndTheConfigSyncIsSkipped() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // An empty map.account property leaves the device without an account until tearDown clears
        // it.
        System.setProperty("map.account", "");
        host.execute(BOOT);

        assertEquals("ran [" + NETWORK_JOB + ", " + CONFIG_JOB + "]", host.execute("runJobs"));

        // Metrics are recorded from other threads, so the test polls until both the network ping
        // and the skipped config sync appear.
        await(() -> recorded("PrismClient.PING/network ") && recorded("PrismClient.RemoteConfig.Sync.Job.SKIPPED "));
    }

    @Test
    public void configSyncJobChangesWhatAppConfigurationReads() throws Exception {
        final String kid = cloudProfile("Kid", "CHILD");
        host.execute("caller com.example.partner");
        // Before the sync the partner package is refused with 403; once the pushed allow list
        // reaches the app's configuration, the same call replies ok.
        assertTrue(host.execute("getProfile " + PROGRAM + " " + kid).startsWith("error 403"));
        remoteConfig("{\"prism_access_pkg_whitelist\":[\"com.example.partner\"]}");
        host.execute(BOOT);
        host.execute("runJobs");

        await(() -> host.execute("getProfile " + PROGRAM + " " + kid).startsWith("ok"));
    }

    @Test
    public void configSyncWaitsOutItsCooldown() throws Exception {
        // The rate-limit value only marks which configuration got saved: 7 from the first sync, 9
        // offered afterwards.
        remoteConfig("{\"prism_metrics_rate_limit\":7}");
        host.execute(BOOT);
        host.execute("runJobs");
        // the first sync is over once the next allowed sync time is written
        await(() -> app.getSharedPreferences("com.amazon.prism.store.Synchronization", Context.MODE_PRIVATE)
                .contains("RemoteConfigurationSync.NextSyncTimeMillis"));
        // The cooldown from the first sync is still running, so runJobs runs only the config job
        // and the saved configuration stays at 7.
        remoteConfig("{\"prism_metrics_rate_limit\":9}");

        assertEquals("ran [" + CONFIG_JOB + "]", host.execute("runJobs"));

        assertEquals("{\"prism_metrics_rate_limit\":7}", savedConfiguration());
    }

    @Test
    public void accountRemovedClearsStoresAndConfigurationAndAccountAddedSyncsAgain() throws Exception {
        final String alice = cloudProfile("Alice", "ADULT");
        remoteConfig("{\"prism_metrics_rate_limit\":7}");
        // SYNC_PROTECTED fills the store and the configuration from the cloud before the account
        // is removed.
        host.execute("broadcast com.amazon.intent.SYNC_PROTECTED");
        host.execute("runJobs");
        await(() -> host.execute("store Profiles").contains(alice)
                && "{\"prism_metrics_rate_limit\":7}".equals(savedConfiguration()));

        // Removing the account runs DeviceAccountEventService, which leaves the Profiles store as
        // [] and the configuration as an empty object.
        host.execute("broadcast com.amazon.dcp.sso.action.account.removed account=" + ACCOUNT);
        assertEquals("ran [.lifecycle.device.account.DeviceAccountEventService]", host.execute("runJobs"));
        assertEquals("[]", host.execute("store Profiles"));
        assertEquals("{}", savedConfiguration());

        // Adding the account back syncs again: Alice returns to the store, becomes the current
        // actor, and her id appears in PrismDirectedId.
        host.execute("broadcast com.amazon.dcp.sso.action.account.added account=" + ACCOUNT);
        host.execute("runJobs");
        assertTrue(host.execute("store Profiles").contains(alice));
        assertEquals(alice, MAPActorManager.currentActors().get(PROGRAM));
        assertEquals(1, (int) AmazonProfileManager.profileCounts().get(PROGRAM));
        assertTrue(host.execute("store PrismDirectedId").contains(alice));
    }

    @Test
    public void contentSyncSyncsTheStoreAndTheRemoteConfiguration() throws Exception {
        final String alice = cloudProfile("Alice", "ADULT");
        remoteConfig("{\"prism_metrics_rate_limit\":7}");

        host.execute("broadcast com.amazon.intent.SYNC_PROTECTED");
        // The content sync runs a single service; the store is filled by the time runJobs returns,
        // but the configuration is saved later, hence the await.
        assertEquals("ran [.lifecycle.device.sync.ContentSyncEventService]", host.execute("runJobs"));

        assertTrue(host.execute("store Profiles").contains(alice));
        await(() -> "{\"prism_metrics_rate_limit\":7}".equals(savedConfiguration()));
    }

    @Test
    public void pushMessagesForTheDeviceProgramRunTheRemoteEvents() throws Exception {
        final String alice = cloudProfile("Alice", "ADULT");
        final String kid = cloudProfile("Kid", "CHILD");
        // Kid is made the current actor so the unenroll below can be seen switching the actor back
        // to Alice.
        MAPActorManager.currentActors().put(PROGRAM, kid);

        // A push for another program starts no service.
        host.execute(push("ENROLL_PROFILE", kid, "OTHER_PROGRAM"));
        assertEquals("ran []", host.execute("runJobs"));

        host.execute(push("ENROLL_PROFILE", kid, PROGRAM));
        assertEquals("ran [.s2dm.S2DMEventService] broadcasts=com.amazon.prism.ACTION_PROFILE_ENROLLED",
                host.execute("runJobs"));
        assertTrue(HouseholdManager.usersOnDevice().containsKey(ACCOUNT));

        // The enrollment is deleted in the cloud first, so the sync after the unenroll push no
        // longer finds Kid under this program.
        cloud("DELETE", "profile/" + kid + "/enrollment/" + PROGRAM, "{}");
        host.execute(push("UNENROLL_PROFILE", kid, PROGRAM));
        assertEquals("ran [.s2dm.S2DMEventService] broadcasts=com.amazon.prism.ACTION_PROFILE_UNENROLLED",
                host.execute("runJobs"));
        assertEquals(PROGRAM, AmazonProfileManager.delistedProfiles().get(kid));
        assertFalse(HouseholdManager.usersOnDevice().containsKey(ACCOUNT));
        assertEquals(alice, MAPActorManager.currentActors().get(PROGRAM));
        assertEquals(1, (int) AmazonProfileManager.profileCounts().get(PROGRAM));
        assertFalse(host.execute("store Profiles").contains(kid));
    }

    /** The DCP push message for a profile event, as the broadcast command sends it. */
    private static String push(final String eventType, final String profileId, final String program) {
        // Builds the broadcast command whose payload is the event JSON, with messageId m1 and
        // createdBy set to the device account.
        return "broadcast com.amazon.dcp.messaging.topic.DeviceMessaging.S2DM.PrismEvents payload="
                + "{\"eventType\":\"" + eventType + "\",\"profileId\":\"" + profileId + "\",\"programNames\":[\""
                + program + "\"],\"messageId\":\"m1\",\"createdBy\":\"" + ACCOUNT + "\"}";
    }

    /** Creates a profile of the device's account in the cloud, as another device would. */
    private String cloudProfile(final String name, final String subType) throws Exception {
        // Posts the profile to the cloud's management endpoint and returns the profileId field of
        // the JSON reply.
        return new JSONObject(cloud("POST", "profile", "{\"programName\":\"" + PROGRAM + "\",\"profileName\":\""
                + name + "\",\"profileType\":{\"subType\":\"" + subType + "\"}}")).getString("profileId");
    }

    private String cloud(final String method, final String path, final String body) throws Exception {
        // The token is issued for the same account under a different device id, so the cloud sees
        // the change as coming from another device.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(cloud.managementEndpoint() + path))
                .header("x-amz-access-token", TokenManagement.tokenFor(ACCOUNT, "com.example.otherdevice"))
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The configuration JSON the remote-configuration stand-in hands out on the next sync. */
    private static void remoteConfig(final String json) throws Exception {
        // Each call writes a new temp file and points the property at it; deleteOnExit removes the
        // files when the JVM ends.
        final File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /** The configuration the app's remote-configuration manager holds. */
    private static String savedConfiguration() {
        // Reads the first manager in the static map, which setUp cleared, and returns its stored
        // configuration as JSON text, or null if no manager has been built.
        return RemoteConfigurationManager.Builder.mManagers.values().stream().findFirst()
                .map(m -> m.mConfigurationDb.readConfiguration().getAsJsonObject().toString()).orElse(null);
    }

    private static boolean recorded(final String metric) {
        // startsWith matches a prefix, so the callers' trailing space keeps a metric name from
        // also matching a longer name that begins with it.
        return AndroidMetricsFactoryImpl.recorded().stream().anyMatch(e -> e.toString().startsWith(metric));
    }

    /** Work the jobs only start (config fetch, metrics) ends on threads of its own. */
    private static void await(final Callable<Boolean> condition) throws Exception {
        // Polls up to 250 times, 20 ms apart (about five seconds), then checks once more so that a
        // timeout fails the test.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
