/*
 * Drives the app under Robolectric from text commands. execute splits a line on whitespace,
 * dispatches on its first word, and returns a result line with any broadcasts the app sent
 * meanwhile appended. Binder calls to PrismService and ProfileService go through a wrapping
 * Binder, so requests and replies are parceled, and they run on a worker thread through
 * MainLooper.callOffMain while the main looper idles. The package set by caller() decides both the
 * calling UID's package and the token in proof(). A getActiveProfile prompt stays open in prompt
 * and activeProfileCall until an answer command clicks it, and runJobs drains work recorded by
 * JobQueue before the scheduler's pending JobServices.
 */
package com.amazon.prism.android.service;

import static com.amazon.prism.android.service.MainLooper.callOffMain;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.prism.android.service.activities.LinkProfileActivity;
import com.amazon.prism.android.service.activities.LinkedAppsScreen;
import com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProviderTest;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStore;
import com.amazon.prism.cloud.CloudStandIn;
import com.amazon.prismaidl.IProfileManagement;
import com.amazon.prismaidl.data.AbstractProfile;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.AvatarSuggestionFilter;
import com.amazon.prismaidl.requests.CreateProfileRequest;
import com.amazon.prismaidl.requests.EnrollProfileRequest;
import com.amazon.prismaidl.requests.GetMetadataQueryContainer;
import com.amazon.prismaidl.requests.GetMetadataRequestV2;
import com.amazon.prismaidl.requests.GetProfileRequest;
import com.amazon.prismaidl.requests.ListAvatarSuggestionsRequest;
import com.amazon.prismaidl.requests.ListEnrolledProfilesRequest;
import com.amazon.prismaidl.requests.ListProfileSuggestionsRequest;
import com.amazon.prismaidl.requests.PutMetadataQueryContainer;
import com.amazon.prismaidl.requests.PutMetadataRequestV2;
import com.amazon.prismaidl.requests.RequestContext;
import com.amazon.prismaidl.requests.UnenrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateAndEnrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateProfileRequest;
import com.amazon.prismaidl.responses.BaseResponse;
import com.amazon.profiles.IProfileService;
import com.amazon.profiles.Profile;
import com.amazon.profiles.ProfileManager;
import com.amazon.profiles.ProfileOperationCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Does the host's part for the app under Robolectric: points the app at the cloud stand-in, creates
 * its components as Android would, makes binder calls from a worker thread as another app would,
 * runs the jobs the app schedules or enqueues, and answers one command line with one result line.
 */
public class Host {
    /**
     * Every caller package is mapped to this single UID, so the binder calling UID resolves to
     * whichever package caller() set last.
     */
    static final int CALLER_UID = 10_123;

    /**
     * Every shadow lookup and component build in this class goes through this application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final CloudStandIn cloud;
    /**
     * Current caller package, which proof() uses to pick the access token.
     */
    private String caller;
    /**
     * Proxy to PrismService, built on the first prism() call and then kept for the life of this
     * Host.
     */
    private IProfileManagement prism;
    /**
     * Position in the shadow's recorded broadcast list up to which broadcasts were already
     * reported; newBroadcasts advances it so each one is reported once.
     */
    private int broadcastsSeen;
    /**
     * Last intent sent by broadcast(), left out by identity when the app's broadcasts are
     * reported.
     */
    private Intent sentByHost;
    /**
     * Set once by profileService(); answer() needs this instance itself to deliver onStartCommand.
     */
    ProfileService profileService;
    private IBinder profileBinder;
    /**
     * Pending result of the last activeProfile or client call, kept so answer() can wait on it
     * after the prompt is clicked.
     */
    Future<String> activeProfileCall;
    /**
     * Prompt activity built by awaitOrPrompt; answer() and text() read it, so answer must follow a
     * call that showed a prompt.
     */
    private ActivityController<LinkProfileActivity> prompt;
    /**
     * Set by the linkedApps command; toggle and menu need that screen launched first.
     */
    private LinkedAppsScreen linkedApps;

    public Host(final CloudStandIn cloud) {
        this.cloud = cloud;
        Deps.set(null);
        MultiProcessKeyValueStoreProviderTest.newProcess();
        // WORK is static, so work recorded for an earlier Host in the same JVM would otherwise be
        // run by this Host's runJobs.
        JobQueue.WORK.clear();
        set("prism_discovery_endpoint", cloud.discoveryEndpoint());
        set("prism_management_endpoint", cloud.managementEndpoint());
        set("prism_ping_endpoint", cloud.pingEndpoint());
        // Starts with the app as its own caller, so no package is installed and the caller UID
        // maps to the app's own name.
        caller(app.getPackageName());
    }

    /** Runs one command line and returns its result line. */
    public String execute(final String line) throws Exception {
        // Trims and splits on runs of whitespace, so a[0] is the command and the rest are
        // positional; a missing required argument throws ArrayIndexOutOfBoundsException, which
        // HostDriver prints as a failed line.
        final String[] a = line.trim().split("\\s+");
        final String result;
        switch (a[0]) {
            case "caller": caller(a[1]); result = "caller " + a[1]; break;
            // With no value word, the property is overridden with an empty string.
            case "set": set(a[1], a.length > 2 ? a[2] : ""); result = "set " + a[1]; break;
            case "activate": MAPActorManager.currentActors().put(a[1], a[2]); result = "activated " + a[2]; break;
            // Any second word, whatever its text, turns the permission prompt on: "activeProfile
            // x" passes true.
            case "activeProfile": result = activeProfile(a.length > 1); break;
            case "client": result = client(a.length > 1); break;
            case "answer": result = answer(a[1]); break;
            case "linkedApps": linkedApps = LinkedAppsScreen.launch(a[1]); result = linkedApps.show(); break;
            // Passes the whole rest of the line after the command word, so a name given here may
            // contain spaces, unlike the split arguments.
            case "toggle": result = linkedApps.toggle(line.trim().substring(a[0].length()).trim()); break;
            case "menu": result = linkedApps.menu(line.trim().substring(a[0].length()).trim()); break;
            case "getProfile":
                // In this and the following profile calls a[1] is the program name. The lambda
                // runs on a worker thread, so proof() and context() are built there at call time.
                result = show(call(() -> prism().getProfile(GetProfileRequest.builder().profileId(a[2]).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "listEnrolledProfiles":
                result = show(call(() -> prism().listEnrolledProfiles(ListEnrolledProfilesRequest.builder().proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "listProfileSuggestions":
                result = show(call(() -> prism().listProfileSuggestions(ListProfileSuggestionsRequest.builder()
                        .suggestionsTypes(Arrays.asList(AbstractProfile.Type.ADULT, AbstractProfile.Type.CHILD)).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "listAvatarSuggestions":
                result = show(call(() -> prism().listAvatarSuggestions(ListAvatarSuggestionsRequest.builder()
                        .suggestionsTypes(AvatarSuggestionFilter.builder().build()).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "createProfile":
                // a[3] must spell an AbstractProfile.Type constant exactly, such as ADULT, or
                // valueOf throws; the avatar at a[4] is optional and null when absent.
                result = show(call(() -> prism().createProfile(CreateProfileRequest.builder().profileName(a[2])
                        .profileType(AbstractProfile.Type.valueOf(a[3])).avatarId(arg(a, 4)).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "enrollProfile":
                result = show(call(() -> prism().enrollProfile(EnrollProfileRequest.builder().profileId(a[2]).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "updateAndEnrollProfile":
                result = show(call(() -> prism().updateAndEnrollProfile(UpdateAndEnrollProfileRequest.builder()
                        .profileId(a[2]).profileName(a[3]).avatarId(arg(a, 4)).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "updateProfile":
                result = show(call(() -> prism().updateProfile(UpdateProfileRequest.builder()
                        .profileId(a[2]).profileName(a[3]).avatarId(arg(a, 4)).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "unenrollProfile":
                result = show(call(() -> prism().unenrollProfile(UnenrollProfileRequest.builder().profileId(a[2]).proof(proof()).context(context()).programName(a[1]).build()))); break;
            case "getMetadata":
                // Metadata commands take no program name: a[1] is the profile id, a[2] the
                // settings key, and the request names the device account from account().
                result = show(call(() -> prism().getMetadata(GetMetadataRequestV2.builder().deviceAccountId(account())
                        .getMetadataQueries(Collections.singletonList(GetMetadataQueryContainer.builder()
                                .profileId(a[1]).settingsKey(a[2]).build())).proof(proof()).context(context()).programName(null).build()))); break;
            case "putMetadata":
                result = show(call(() -> prism().putMetadata(PutMetadataRequestV2.builder()
                        .metadata(Collections.singletonList(PutMetadataQueryContainer.builder()
                                .profileId(a[1]).settingsKey(a[2]).value(a[3]).build())).proof(proof()).context(context()).programName(null).build()))); break;
            case "broadcast": broadcast(a); result = "broadcast " + a[1]; break;
            case "runJobs": result = "ran " + runJobs(); break;
            case "store": result = store(a[1], arg(a, 2)); break;
            default: result = "unknown command " + a[0];
        }
        // Adds " broadcasts=A,B" only when the app sent broadcasts during this command; otherwise
        // the line is returned unchanged.
        return result + newBroadcasts();
    }

    /**
     * Overrides a system property in Robolectric; the constructor uses it to point the app's
     * endpoint properties at CloudStandIn.
     */
    void set(final String knob, final String value) {
        ShadowSystemProperties.override(knob, value);
    }

    /** The app that makes the next binder calls, installed if it is another app. */
    void caller(final String packageName) {
        caller = packageName;
        // The app itself is already installed; other packages need a PackageInfo so that lookups
        // by package name find them.
        if (!packageName.equals(app.getPackageName())) {
            final PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Maps the caller UID to this package and makes it the binder calling UID, so a service
        // that checks Binder.getCallingUid sees this package.
        shadowOf(app.getPackageManager()).setNameForUid(CALLER_UID, packageName);
        shadowOf(app.getPackageManager()).setPackagesForUid(CALLER_UID, packageName);
        ShadowBinder.setCallingUid(CALLER_UID);
    }

    String account() {
        return new MAPAccountManager(app).getAccount();
    }

    /** PrismService, bound as another app binds it: its calls cross a binder, parcels and all. */
    IProfileManagement prism() {
        // Built once, so later commands talk to the same PrismService instance and any in-memory
        // state it keeps carries across them.
        if (prism == null) {
            final IBinder service = Robolectric.buildService(PrismService.class).create().get()
                    .onBind(new Intent(app, PrismService.class));
            // The wrapper is not the Stub, so asInterface returns a proxy, and every call is
            // marshalled through parcels instead of invoking the service directly.
            prism = IProfileManagement.Stub.asInterface(remote(service));
        }
        return prism;
    }

    /** ProfileService's binder, also handed to bindService for its component (client library). */
    IBinder profileService() {
        if (profileService == null) {
            profileService = Robolectric.buildService(ProfileService.class).create().get();
            profileBinder = remote(profileService.onBind(new Intent(app, ProfileService.class)));
            // Registers the same wrapped binder for bindService, so the client library's bind
            // reaches this instance, not a second service.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProfileService.class), profileBinder);
        }
        return profileBinder;
    }

    /** ProfileService.getActiveProfile as the caller, on its binder. */
    String activeProfile(final boolean promptForPermission) throws Exception {
        final IProfileService service = IProfileService.Stub.asInterface(profileService());
        // The binder call blocks until the service answers, so it runs on its own thread while
        // awaitOrPrompt idles the main looper.
        final FutureTask<String> call = new FutureTask<>(() -> showBundle(service.getActiveProfile(promptForPermission)));
        new Thread(call).start();
        return awaitOrPrompt(call);
    }

    /** The client library's getActiveProfile with a callback, as another app calls it. */
    String client(final boolean showPrompt) throws Exception {
        return awaitOrPrompt(clientCall(showPrompt));
    }

    /** Starts that call and returns its result line to come. */
    Future<String> clientCall(final boolean showPrompt) {
        // The service must exist and be registered for bindService before the client library binds
        // to it.
        profileService();
        final CompletableFuture<String> call = new CompletableFuture<>();
        // The callback completes the future with "success <id>" or "failure <code> <message>",
        // concatenating the strings as given.
        ProfileManager.INSTANCE.getActiveProfile(app, showPrompt, new ProfileOperationCallback<Profile>() {
            @Override
            public void onSuccess(final Profile data) {
                call.complete("success " + data.getId());
            }

            @Override
            public void onFailure(final String errorCode, final String errorMessage) {
                call.complete("failure " + errorCode + " " + errorMessage);
            }
        });
        return call;
    }

    /** The call's result line, or the prompt it starts, launched and left for "answer". */
    private String awaitOrPrompt(final Future<String> call) throws Exception {
        // Stored before waiting, so answer() can still collect the result after a prompt
        // interrupts.
        activeProfileCall = call;
        // One-element array so the lambda can hand back the intent it took.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the recorded intent, and the assignment keeps it; the loop
        // stops on whichever comes first, the call finishing or an activity start.
        MainLooper.idleUntil(() -> call.isDone()
                || (started[0] = shadowOf(app).getNextStartedActivity()) != null, Integer.MAX_VALUE);
        // A null here means the call finished first, since the short-circuit never read an
        // activity; otherwise the call is still waiting on the prompt's answer.
        if (started[0] == null) {
            return call.get();
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // their labels are read.
        prompt = Robolectric.buildActivity(LinkProfileActivity.class, started[0]).setup();
        // Reads like "prompt shown: <title> | <link label> | <not now label>", from the text those
        // views hold now.
        return "prompt shown: " + text(R.id.link_profile_title) + " | " + text(R.id.link_profile_btn)
                + " | " + text(R.id.not_now_btn);
    }

    /** Clicks the prompt's button and hands its answer to ProfileService, as Android would. */
    String answer(final String button) throws Exception {
        shadowOf(app).clearStartedServices(); // the host records the client library's bind there too
        // Any word other than "link" clicks the not-now button.
        prompt.get().findViewById("link".equals(button) ? R.id.link_profile_btn : R.id.not_now_btn).performClick();
        // Robolectric only records a started service, so the intent the click started is handed to
        // onStartCommand here by hand; clearing first makes getNextStartedService return that
        // intent.
        profileService.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // The pending call now ends off the main thread while the looper idles, and its result
        // line becomes this command's result.
        return callOffMain(activeProfileCall::get);
    }

    private String text(final int id) {
        return ((android.widget.TextView) prompt.get().findViewById(id)).getText().toString();
    }

    /**
     * Forwards every transaction to the local binder from a new Binder that holds no local
     * interface, so AIDL asInterface yields a proxy and both request and reply pass through
     * Parcel.
     */
    static IBinder remote(final IBinder local) {
        return new Binder() {
            @Override
            protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
                    throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    /** The proof a calling app gets from MAP for itself. */
    AuthProof proof() {
        // The token is looked up for the account and the current caller, so switching caller()
        // changes which app the proof speaks for.
        final String account = account();
        return AuthProof.builder().accessToken(TokenManagement.tokenFor(account, caller)).customerDirectedId(account).build();
    }

    static RequestContext context() {
        // A fresh random request id for each request.
        return RequestContext.builder().requestId(UUID.randomUUID().toString()).build();
    }

    /** A call on PrismService's binder: the service is created on the main thread first. */
    <T> T call(final java.util.concurrent.Callable<T> binderCall) throws Exception {
        // Creating the service here, on the calling thread, means the lambda's own prism() call
        // only reads the cached field on the worker thread.
        prism();
        return callOffMain(binderCall);
    }

    static String show(final BaseResponse response) {
        // A null response is shown as "null" rather than throwing.
        if (response == null) {
            return "null";
        }
        // Errors read "error <code> <subcode> <message>", such as "error 404 P-21202 ..." for an
        // unknown profile; a success is "ok" and the response's toString.
        return response.hasError()
                ? "error " + response.getException().getErrorCode() + " " + response.getException().getSubErrorCode()
                        + " " + response.getException().getMessage()
                : "ok " + response;
    }

    static String showBundle(final Bundle bundle) {
        // Reads the code and message keys, and adds profileId only when that key is present:
        // "<code> <message>" or "<code> <message> <id>".
        return bundle == null ? "null" : bundle.getString("code") + " " + bundle.getString("message")
                + (bundle.containsKey("profileId") ? " " + bundle.getString("profileId") : "");
    }

    /**
     * Sends {@code broadcast <action> [key=value ...]} as the system would: the manifest's receivers
     * get it with the values as string extras ("payload" is a push message's payload) on the main
     * looper.
     */
    void broadcast(final String[] a) {
        // a[1] is the action, and each later word splits at its first '=', so "k=a=b" gives key k
        // and value "a=b"; a word with no '=' throws StringIndexOutOfBoundsException.
        final Intent intent = new Intent(a[1]);
        for (int i = 2; i < a.length; i++) {
            final int eq = a[i].indexOf('=');
            intent.putExtra(a[i].substring(0, eq), a[i].substring(eq + 1));
        }
        // Kept so that newBroadcasts leaves this intent out of the reported list.
        sentByHost = intent;
        app.sendBroadcast(intent);
        // Runs the receivers queued on the main looper before the command returns, so broadcasts
        // they send show in this command's result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the work enqueued for JobIntentServices, then the scheduled JobServices, once each. */
    List<String> runJobs() throws Exception {
        final List<String> ran = new ArrayList<>();
        final JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        final List<Object[]> work;
        // JobQueue.enqueue adds under the same lock from whatever thread enqueues; work enqueued
        // while these items run waits for the next runJobs.
        synchronized (JobQueue.WORK) {
            work = new ArrayList<>(JobQueue.WORK);
            JobQueue.WORK.clear();
        }
        for (final Object[] item : work) {
            final JobInfo job = (JobInfo) item[0];
            // Each work item gets a newly created service instance.
            final Object service = Robolectric.buildService(serviceClass(job)).create().get();
            // getMethod finds only public methods, and onHandleWork is called with the item's
            // intent off the main thread while the looper idles.
            callOffMain(() -> service.getClass().getMethod("onHandleWork", Intent.class)
                    .invoke(service, ((JobWorkItem) item[1]).getIntent()));
            // Cancelled so the pending-job loop below does not run the same job again.
            scheduler.cancel(job.getId());
            // Short class names are relative to the app's package, such as
            // ".local.LocalEventAsyncService".
            ran.add(job.getService().getShortClassName());
        }
        for (final JobInfo job : scheduler.getAllPendingJobs()) {
            // Pending jobs whose service is not a JobService are skipped and stay scheduled.
            if (!JobService.class.isAssignableFrom(serviceClass(job))) {
                continue;
            }
            final JobService service = (JobService) Robolectric.buildService(serviceClass(job)).create().get();
            // onStartJob gets null parameters; true means work goes on, so the looper is idled for
            // up to 1000 rounds (at least 10 s of sleep) until jobFinished is recorded.
            if (service.onStartJob(null)) {
                MainLooper.idleUntil(() -> shadowOf(service).getIsJobFinished(), 1000);
            }
            // Periodic jobs stay scheduled, so each runJobs runs them again; one-shot jobs run
            // once.
            if (!job.isPeriodic()) {
                scheduler.cancel(job.getId());
            }
            ran.add(job.getService().getShortClassName());
        }
        return ran;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(final JobInfo job) throws ClassNotFoundException {
        // Loads the class named in the job's component; the cast is unchecked, and a name that
        // fails to load throws ClassNotFoundException.
        return (Class<? extends android.app.Service>) Class.forName(job.getService().getClassName());
    }

    /** Reads one of the app's stores through its store provider, as the app's other processes do. */
    String store(final String name, final String key) throws Exception {
        // A new store object for each read, going through the app's ContentResolver.
        final MultiProcessSharedPreferencesKeyValueStore store =
                new MultiProcessSharedPreferencesKeyValueStore(name, app.getContentResolver());
        // With no key it shows the store's key set; otherwise String.valueOf turns a null value
        // into "null".
        return callOffMain(() -> key == null ? String.valueOf(store.keySet()) : String.valueOf(store.get(key)));
    }

    /** The broadcasts the app sent since the last command. */
    private String newBroadcasts() {
        // The shadow's list keeps every broadcast since start, so only entries past broadcastsSeen
        // are new.
        final List<Intent> sent = shadowOf(app).getBroadcastIntents();
        final StringBuilder out = new StringBuilder();
        for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
            // Identity comparison, so an equal intent that the app sends itself is still reported.
            if (sent.get(broadcastsSeen) == sentByHost) {
                continue;
            }
            // The first action gets the " broadcasts=" prefix and later ones a comma, giving "
            // broadcasts=A,B".
            out.append(out.length() == 0 ? " broadcasts=" : ",").append(sent.get(broadcastsSeen).getAction());
        }
        return out.toString();
    }

    /**
     * Null when the line has too few words: with index 4, a five-word line gives a[4], a four-word
     * line gives null.
     */
    private static String arg(final String[] args, final int index) {
        return args.length > index ? args[index] : null;
    }
}
