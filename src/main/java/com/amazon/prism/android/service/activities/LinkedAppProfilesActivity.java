/*
 * Shows a settings screen for one profile, whose id comes from the launching intent, with a global
 * switch and one switch per installed app that the configuration authorizes. onCreate injects the
 * dependencies and sets up helpers, onStart launches two background tasks (one loads the profile
 * name and avatar for the left pane, one builds LinkedAppsData), and onStop cancels both. The
 * layout tree is built once, but its values come from two getters that re-read the permission
 * store and linkedAppsData on each refresh. Switch clicks and the menu key write NULL or DENIED
 * permission states for the profile, then refresh the affected views.
 */
package com.amazon.prism.android.service.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.PrismPermission;
import com.amazon.prism.android.service.R;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.dtos.data.AvatarDTO;
import com.amazon.prism.android.service.dtos.request.GetProfileRequestDTO;
import com.amazon.prism.android.service.dtos.response.GetProfileResponseDTO;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.utils.RequestUtils;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.tv.settingslib.Layout;
import com.amazon.tv.settingslib.SettingsLayoutActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * Settings screen for a profile that configures which linked third-party apps are allowed to read
 * the profile's data.
 */
public class LinkedAppProfilesActivity extends SettingsLayoutActivity {
    private static final String TAG = "LinkedAppProfilesActivity";

    // Intent ID and constants
    private static final String EXTRA_LINKED_APP_PROFILES_PROFILE_ID = "profileId";
    /**
     * Passed as the program id in every profile request built by getProfile.
     */
    private static final String APS_PROGRAM_ID = "PCA_FIRE_TV";
    /**
     * Selects which permission PrismPermission.get returns; all global and per-app states on this
     * screen belong to it.
     */
    private static final String PERMISSION_NAME = "PERMISSION_GET_ACTIVE_PROFILE";
    /**
     * Key removed for an app when its switch is turned off.
     */
    private static final String KEY_PROMPT_COUNT = "promptCount";

    /**
     * onSwitchClicked maps any other id n to app index n - 1, so id 0 is reserved for the global
     * switch.
     */
    private static final int ALLOW_PROFILE_LINKING_SWITCH_ID = 0;

    /**
     * Stays null until FetchAppsTask finishes; while null the app list shows a disabled loading
     * row and the global and menu handlers skip the per-app work.
     */
    private LinkedAppsData linkedAppsData;

    /**
     * Package-private so LinkedAppProfilesActivity_MembersInjector can assign these four fields
     * directly.
     */
    AuthProofProvider authProofProvider;
    DataFetcher dataFetcher;
    AppConfiguration configuration;
    MetricsRecorder metricsRecorder;

    private PrismPermission prismPermission;
    /**
     * getStringExtra returns null when the launching intent has no profileId extra.
     */
    private String userProfileId;
    private Intent intent;

    private PackageManager packageManager;

    /**
     * Both task fields are kept so that onStop can cancel whichever tasks are still running.
     */
    private FetchAppsTask fetchAppsTask;
    private LinkedAppSortedListBuilder appListBuilder;
    private PrepareProfileDataTask profileDataTask;
    /**
     * Holds the last profile result, or null when the auth proof or the profile request failed.
     */
    private GetProfileResponseDTO profileResponseDTO;

    private Resources res;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logg.i(TAG, "Starting onCreate");

        LoggInitializer.initialize();
        // Fills authProofProvider, dataFetcher, configuration and metricsRecorder; it must run
        // before metricsRecorder.record below and before either task uses them.
        Deps.initialize(this, getContentResolver()).inject(this);

        // res, prismPermission and userProfileId are assigned before super.onCreate; createLayout
        // and both getters read them.
        res = getResources();

        this.prismPermission = PrismPermission.get(PERMISSION_NAME);

        this.intent = getIntent();
        this.userProfileId = this.intent.getStringExtra(EXTRA_LINKED_APP_PROFILES_PROFILE_ID);

        this.packageManager = getPackageManager();

        this.appListBuilder = new LinkedAppSortedListBuilder();

        super.onCreate(savedInstanceState);

        metricsRecorder.record(MetricEventCreator.create(MetricNames.LINKED_APP_PROFILES_ACTIVITY_DISPLAYED));
    }

    /**
     * Starts fresh tasks on every start, so returning to the screen after onStop reloads both the
     * profile and the app list.
     */
    @Override
    protected void onStart() {
        super.onStart();

        prepareProfileData();
        fetchApps();
    }

    /**
     * A cancelled AsyncTask runs onCancelled rather than onPostExecute, so cancelling here keeps a
     * finished task from touching the views after the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (profileDataTask != null) {
            profileDataTask.cancel(true);
        }

        if (fetchAppsTask != null) {
            fetchAppsTask.cancel(true);
        }
    }

    /*
    Getter called to refresh App List, retrieves Apps from linkedAppsData if it has recently been
    populated, otherwise returns a linked App "Loading" placeholder
     */
    private final Layout.LayoutGetter appListLayoutGetter = new Layout.LayoutGetter() {

        // Rebuilds the list on each refreshView. With data and the global switch on it returns one
        // switch per app in sorted order; with data and the global switch off it returns an empty
        // layout; without data it returns a single loading row.
        @Override
        public Layout get() {
            //layout is a List of Layout items to be appended to rootLayout
            Layout layout = new Layout((byte) 0);

            if (linkedAppsData != null) {
                if (linkedAppsData.getNumApps() >  0 && allowProfileLinkingBooleanGetter.get()) {
                    //create the app List if allowProfileLinkingSwitch is not currently switched off
                    for (int i = 0; i < linkedAppsData.getNumApps(); i++) {
                        LinkedAppInfoWrapper info = linkedAppsData.getAppInfo(i);

                        Layout.Switch linkedAppSwitch = info.getSwitch();
                        if(linkedAppSwitch != null) {
                            layout.add(linkedAppSwitch);
                        }
                    }
                }
            } else {
                // create the temporary linked App item with "Loading" label
                Layout.Status.Builder builder = new Layout.Status.Builder(res);
                builder.mStatus.mAppearance.mTitle = "loading";
                Layout.Status.Builder statusBuilder = (Layout.Status.Builder) builder.detailsPane("");
                // Disabling the placeholder keeps the loading row from acting like an app switch.
                statusBuilder.mStatus.mAppearance.mEnabled = Layout.FALSE_GETTER;
                layout.add(statusBuilder.mStatus);
            }
            return layout;
        }
    };

    /*
    BooleanGetter called to refresh state of allow Profile Linking Switch, retrieves value from prismPermission
     */
    private final Layout.BooleanGetter allowProfileLinkingBooleanGetter = new Layout.BooleanGetter() {

        // Any state other than NULL or GRANTED, such as DENIED, shows the switch as off and hides
        // the app list.
        @Override
        public boolean get() {
            //switch on when global switch permission is NULL (Apps can request Switch change) or GRANTED(Apps access granted)
            final PrismPermission.State globalState = prismPermission.getGlobalState(userProfileId);
            return PrismPermission.State.NULL.equals(globalState) ||
                    PrismPermission.State.GRANTED.equals(globalState);
        }
    };

    /**
     * Inflates the layout for the Linked App Profiles Activity
     * @return the constructed layout for the activity
     */
    @Override
    public Layout createLayout(){

        // The tree is root, then header, then the global switch and the app-list getter; adding
        // the getter instead of fixed children lets refreshView rebuild only the app rows.
        final Layout rootLayout = new Layout((byte) 0);

        //Create a Header with the Profile Icon
        Layout.Header header = ((Layout.Header.Builder) new Layout.Header.Builder(res)
                .headerTitle$58e58522()
                .detailsPane$a06b872())
                .icon$58e58522()
                .mHeader;

        // The switch keeps no value of its own: its state is read from
        // allowProfileLinkingBooleanGetter, which reads prismPermission.
        Layout.Switch allowProfileLinkingSwitch = ((Layout.Switch.Builder) new Layout.Switch.Builder(res, ALLOW_PROFILE_LINKING_SWITCH_ID)
                .title$144d4f9f$60550de9()
                .switchState(allowProfileLinkingBooleanGetter)
                .detailsPane$a06b872())
                .mSwitch;

        //add the global switch and the app list to the header, then the header to root
        header.add(allowProfileLinkingSwitch).add(appListLayoutGetter);
        header.mParent = null;
        rootLayout.mChildren.add(header);

        return rootLayout;
    }

    @Override
    public void onSwitchClicked(Layout.Switch aSwitch) {
        super.onSwitchClicked(aSwitch);

        final int id = aSwitch.getId();
        // isChecked is the inverse of what the switch reports. For example, a global state of
        // GRANTED reports true, so isChecked is false and the else branch writes DENIED.
        final boolean isChecked = !aSwitch.getSwitchState();

        //if ID set to 0, it's the allow profile linking switch
        if (id == ALLOW_PROFILE_LINKING_SWITCH_ID) {
            //switched on: permission reset to NULL; switched off: permission denied for all apps
            if (isChecked) {
                // Global events use the tag GLOBAL in the metric name; app events use the package
                // name.
                metricsRecorder.record(MetricEventCreator.create(String.format(MetricNames.LINKED_APP_PROFILES_ACTIVITY_SWITCH_ON, "GLOBAL")));
                prismPermission.setGlobalState(userProfileId, PrismPermission.State.NULL);
            } else {
                metricsRecorder.record(MetricEventCreator.create(String.format(MetricNames.LINKED_APP_PROFILES_ACTIVITY_SWITCH_OFF, "GLOBAL")));
                prismPermission.setGlobalState(userProfileId, PrismPermission.State.DENIED);
            }
            //refresh the global switch view
            allowProfileLinkingBooleanGetter.refreshView();

            //update the switch state on visible linked apps (apps may still be loading)
            if (linkedAppsData != null) {
                linkedAppsData.refreshApps();
            }

            //refresh the app List Layout
            appListLayoutGetter.refreshView();

            //refresh right hand pane
            refreshDetailsPane();

        } else {
            //otherwise, it's a linked app switch; app switches are numbered from 1
            LinkedAppInfoWrapper wrapper = linkedAppsData.getAppInfo(id - 1);
            String packageName = wrapper.getPackageName();
            if (isChecked) {
                metricsRecorder.record(MetricEventCreator.create(String.format(MetricNames.LINKED_APP_PROFILES_ACTIVITY_SWITCH_ON, packageName)));
                prismPermission.setState(userProfileId, packageName, PrismPermission.State.NULL);
            } else {
                metricsRecorder.record(MetricEventCreator.create(String.format(MetricNames.LINKED_APP_PROFILES_ACTIVITY_SWITCH_OFF, packageName)));
                prismPermission.setState(userProfileId, packageName, PrismPermission.State.DENIED);
                // Turning an app off also clears its stored prompt count; turning it on leaves
                // that count as it was.
                prismPermission.delete(userProfileId, packageName, KEY_PROMPT_COUNT);
            }
            //refresh the switch for the linked app
            wrapper.refreshSwitch();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the first key-up of a menu press is handled here; repeats and other keys go to the
        // base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            return onMenuButtonUp();
        }
        return super.onKeyUp(keyCode, event);
    }

    /*
    Handles the menu button on a selected linked app: resets its permission to NULL if its switch is on,
    then refreshes the switch
     */
    private boolean onMenuButtonUp() {
        if (linkedAppsData != null
                && linkedAppsData.getAppNameToAppInfoWrapper().containsKey(appListLayoutGetter.getSelectedNode().getTitle())) {
            LinkedAppInfoWrapper wrapper = (linkedAppsData.getAppNameToAppInfoWrapper().get(appListLayoutGetter.getSelectedNode().getTitle()));

            String packageName = wrapper.getPackageName();
            if (wrapper.getSwitch().getSwitchState()) {
                prismPermission.setState(userProfileId, packageName, PrismPermission.State.NULL);
            }
            wrapper.refreshSwitch();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the PrepareProfileDataTask thread. A ServiceError is logged and turned into null,
     * which callers treat as failure.
     */
    private GetProfileResponseDTO getProfile(String profileId, String packageName, AuthProof authProof) {
        GetProfileRequestDTO req = RequestUtils.createGetProfileRequestDTO(
                packageName,
                profileId,
                APS_PROGRAM_ID,
                authProof,
                false);

        try {
            return dataFetcher.getProfile(req);
        } catch (ServiceError e) {
            Logg.e(TAG, String.format("Exception in getProfile: %s", e.toString()), e);
            return null;
        }
    }

    /**
     * Catches any exception from the provider and returns null, so the caller only has to check
     * for null.
     */
    private AuthProof getAuthProof() {
        AuthProof authProof = null;
        try {
            authProof = authProofProvider.getAuthProof(getPackageName());
        } catch (Exception e) {
            Logg.e(TAG, String.format("Exception in getAuthProof: %s", e.toString()), e);
        }

        return authProof;
    }

    /**
     * Executes fetchAppsTask in a thread
     */
    private void fetchApps() {
        this.fetchAppsTask = new FetchAppsTask();
        // The thread pool lets this task run in parallel with PrepareProfileDataTask instead of
        // waiting behind it on the default serial executor.
        fetchAppsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * doInBackground runs the package scan and sort off the main thread; onPostExecute runs on the
     * main thread, where it publishes linkedAppsData and redraws the list.
     */
    class FetchAppsTask extends AsyncTask<Void, Void, LinkedAppsData> {
        @Override
        protected LinkedAppsData doInBackground(Void... voids) {
            // The builder is reused across starts; getAppList clears its list before refilling it.
            final List<ApplicationInfo> appList = LinkedAppProfilesActivity.this.appListBuilder.getAppList(LinkedAppProfilesActivity.this, configuration);
            return new LinkedAppsData(appList, LinkedAppProfilesActivity.this, prismPermission, userProfileId);
        }

        @Override
        protected void onPostExecute(LinkedAppsData linkedAppsData) {
            LinkedAppProfilesActivity.this.linkedAppsData = linkedAppsData;
            appListLayoutGetter.refreshView();
        }
    }

    /**
     * Executes prepareProfileDataTask task in a thread
     */
    private void prepareProfileData() {
        this.profileDataTask = new PrepareProfileDataTask();
        profileDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Without an auth proof the task closes the activity and returns null, and onPostExecute then
     * leaves the left pane unchanged.
     */
    class PrepareProfileDataTask extends AsyncTask<Void, Void, GetProfileResponseDTO> {
        @Override
        protected GetProfileResponseDTO doInBackground(Void... params) {
            final AuthProof authProof = getAuthProof();
            if (authProof == null) {
                Logg.e(TAG, "Unable to fetch auth proof");
                finish();
                return null;
            }
            return getProfile(userProfileId, getPackageName(), authProof);
        }

        @Override
        protected void onPostExecute(GetProfileResponseDTO getProfileResponseDTO) {
            profileResponseDTO = getProfileResponseDTO;

            // the profile request failed; nothing to show
            if (profileResponseDTO == null) {
                return;
            }

            TextView name = LinkedAppProfilesActivity.this.findViewById(R.id.left_pane_title);
            // Long profile names are cut off at the end with an ellipsis instead of wrapping.
            name.setEllipsize(TextUtils.TruncateAt.END);

            setLeftPaneTitle(profileResponseDTO.getProfile().getProfileName());

            loadProfileIcon(profileResponseDTO.getProfile().getAvatar());
        }
    }

    private void loadProfileIcon(AvatarDTO avatar) {
        // Uses only the ROUND entry of the avatar URL map.
        String profileIconUrl = avatar.getUrlMap().get("ROUND");
        // Glide.with(this) ties the load to this activity's lifecycle; setIcon runs once the image
        // is ready.
        Glide.with(this).as(Drawable.class).load(profileIconUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable icon,
                                        Transition<? super Drawable> transition) {
                setIcon(icon);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {}
        });
    }

}
