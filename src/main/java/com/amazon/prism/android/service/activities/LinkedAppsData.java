package com.amazon.prism.android.service.activities;

import android.content.pm.ApplicationInfo;

import com.amazon.prism.android.service.PrismPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class that handles creating each LinkedAppInfoWrapper object holding information on one linked app in the activity
 */
public class LinkedAppsData {
    // list of each individual LinkedAppInfoWrapper object, in the order of the supplied app list
    private final List<LinkedAppInfoWrapper> appsList;

    //map of the individual LinkedAppInfoWrapper object associated with each linked app, so an app can easily be referenced through its name
    private final Map<String, LinkedAppInfoWrapper> appNameToAppInfoWrapper;

    public LinkedAppsData(
            final List<ApplicationInfo> supportedAppsList,
            final LinkedAppProfilesActivity activity,
            final PrismPermission prismPermission,
            final String accountProfileId
    ) {
        // Wrappers keep the order of the supplied list, which the builder has already sorted by
        // label.
        appsList = new ArrayList<>(supportedAppsList.size());
        appNameToAppInfoWrapper = new HashMap<>();
        for (int i = 0; i < supportedAppsList.size(); ++i) {
            final ApplicationInfo appInfo = supportedAppsList.get(i);
            // Index i is the app's position in appsList, which getAppInfo uses for lookup.
            final LinkedAppInfoWrapper linkedAppInfo = new LinkedAppInfoWrapper(
                    appInfo,
                    i,
                    activity,
                    prismPermission,
                    accountProfileId);
            // Apps with the same name share one map key and the later app wins, while appsList
            // keeps both.
            appNameToAppInfoWrapper.put(linkedAppInfo.getAppName(), linkedAppInfo);
            appsList.add(linkedAppInfo);
        }
    }

    public int getNumApps(){
        return appsList.size();
    }

    public LinkedAppInfoWrapper getAppInfo(final int id) {
        // Throws IndexOutOfBoundsException when id is outside 0 to getNumApps() - 1.
        return appsList.get(id);
    }

    /**
     *  Updates all visible linked app switches after global Switch pressed
     */
    public void refreshApps() {
        for (int i = 0; i < getNumApps(); i++) {
            getAppInfo(i).refreshSwitch();
        }
    }

    public Map<String, LinkedAppInfoWrapper> getAppNameToAppInfoWrapper() {
        return appNameToAppInfoWrapper;
    }
}
