/*
 * Wraps one installed application as a row of the linked-apps screen for a single user profile.
 * The constructor builds a Layout.Switch with the app's icon and label. The switch reads its
 * on/off state and details pane from PrismPermission for that profile and package each time they
 * are requested. refreshSwitch makes the switch refresh its state and asks the owning activity to
 * redraw the details pane.
 */
package com.amazon.prism.android.service.activities;

import android.app.Fragment;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.PrismPermission;
import com.amazon.prism.android.service.R;
import com.amazon.tv.settingslib.Layout;

public class LinkedAppInfoWrapper {

    private final ApplicationInfo applicationInfo;
    private final PackageManager packageManager;

    private final int index;

    private final LinkedAppProfilesActivity linkedAppProfilesActivity;

    private final PrismPermission prismPermission;
    private final String userProfileId;

    private Layout.BooleanGetter switchStateGetter;

    private Layout.Switch switchButton;

    private static final String TAG = LinkedAppInfoWrapper.class.getSimpleName();

    public LinkedAppInfoWrapper(ApplicationInfo info,
                                int index,
                                LinkedAppProfilesActivity activity,
                                PrismPermission prismPermission,
                                String userProfileId) {
        this.applicationInfo = info;
        this.index = index;
        this.linkedAppProfilesActivity = activity;
        this.packageManager = activity.getPackageManager();
        this.prismPermission = prismPermission;
        this.userProfileId = userProfileId;
        setupSwitch();
    }

    /**
     * Any failure while building, including an Error, is caught and logged; switchButton then
     * stays null and getSwitch returns null.
     */
    private void setupSwitch() {
        try {
            Layout.Switch.Builder switchBuilder =
                    new Layout.Switch.Builder(linkedAppProfilesActivity.getResources(), index + 1);

            Drawable icon = getAppIcon();
            // Falls back to the generic icon when the app yields none.
            if (icon == null) {
                icon = linkedAppProfilesActivity
                    .getDrawable(R.drawable.generic_app_icon_list);
            }

            switchBuilder.mSwitch.mAppearance.mIcon = icon;
            switchBuilder.title$2e2263f2(getAppName());

            switchStateGetter = new Layout.BooleanGetter() {
                // Queried on demand rather than cached, so it reflects the latest stored state;
                // NULL and GRANTED show on, while DENIED or any other state shows off.
                @Override
                public boolean get() {
                    PrismPermission.State state = prismPermission.
                            getState(userProfileId, getPackageName());
                    return PrismPermission.State.NULL.equals(state) ||
                            PrismPermission.State.GRANTED.equals(state);
                }
            };
            switchBuilder.switchState(switchStateGetter);

            Layout.DetailsProvider detailsprovider = new Layout.DetailsProvider() {
                @Override
                public Fragment createFragment(Layout.LayoutTreeNode layoutTreeNode, int i) {
                    String detailsText;
                    boolean shouldShowActionTextPress = true;
                    PrismPermission.State state = prismPermission.getState(userProfileId,
                            getPackageName());
                    if (PrismPermission.State.DENIED.equals(state)) {
                        shouldShowActionTextPress = false;
                        detailsText = linkedAppProfilesActivity
                                .getString(R.string.linked_app_disabled_details);
                    } else if (PrismPermission.State.GRANTED.equals(state)) {
                        detailsText = linkedAppProfilesActivity
                                .getString(R.string.linked_app_linked_profile_details);
                    } else {
                        detailsText =  linkedAppProfilesActivity
                                .getString(R.string.linked_app_unlinked_profile_details);
                        shouldShowActionTextPress = false;
                    }
                    detailsText = String.format(detailsText, getAppName());

                    return LinkedAppDetailsFragment.newInstance(detailsText, shouldShowActionTextPress);
                }
            };

            switchBuilder.detailsPane(detailsprovider);

            switchButton = switchBuilder.mSwitch;
        } catch (Throwable throwable) {
            Logg.e(TAG, "Could not build switch!", throwable);
        }
    }

    public String getAppName() {
        // loadLabel falls back to the package name when the app has no label.
        return applicationInfo.loadLabel(packageManager).toString();
    }

    public Drawable getAppIcon() {
        return applicationInfo.loadIcon(packageManager);
    }

    public Layout.Switch getSwitch() {
        return switchButton;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getPackageName() {
        return applicationInfo.packageName;
    }

    public void refreshSwitch() {
        // Call after this app's permission state changes, so both the switch and the details text
        // pick up the new state.
        switchStateGetter.refreshView();
        linkedAppProfilesActivity.refreshDetailsPane();
    }

}
