package com.amazon.prism.android.service.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.amazon.prism.android.service.configuration.AppConfiguration;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Utility class retrieves and returns a List of App ApplicationInfos sorted in alphabetical order, so the app list in the activity can be populated.
 */
public class LinkedAppSortedListBuilder {
    private Comparator<ApplicationInfo> appInfoComparator;

    /**
     * The same list instance is cleared and refilled on every call, so a list returned earlier
     * changes on the next call.
     */
    private final List<ApplicationInfo> appList = new ArrayList<>();

    public List<ApplicationInfo> getAppList(final Context context, AppConfiguration configuration) {
        buildSupportedUserAppsList(context, configuration);
        return appList;
    }

    private void init(final Context context) {
        appInfoComparator = new Comparator<ApplicationInfo>() {
            @Override
            public int compare(ApplicationInfo appInfo1, ApplicationInfo appInfo2) {
                CharSequence appName1 = appInfo1.loadLabel(context.getPackageManager());
                CharSequence appName2 = appInfo2.loadLabel(context.getPackageManager());

                // A null label sorts after any named app, and two nulls compare equal.
                if (appName1 == null && appName2 == null) {
                    return 0;
                } else if (appName2 == null) {
                    return -1;
                } else if (appName1 == null) {
                    return 1;
                }
                // The Collator follows the default locale, so the order matches the device
                // language and not raw character codes.
                final Collator sCollator = Collator.getInstance(Locale.getDefault());

                return sCollator.compare(appName1, appName2);
            }
        };
    }

    /**
     * Iterate through the ApplicationInfo's of all installed apps, retrieve those whose package is in the
     * configured list of authorized third-party packages, and put them in the Linked Apps list
     */
    private void buildSupportedUserAppsList(final Context context, AppConfiguration configuration) {
        appList.clear();

        //initialize the comparator for the app List, to display a list alphabetically
        init(context);
        // A configured package that is not installed never appears, and an installed app is listed
        // only if its package is configured.
        final Set<String> supportedApps = configuration.accessLinkProfileAuthorized3pPackages();
        for (ApplicationInfo applicationInfo : context.getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (supportedApps.contains(applicationInfo.packageName)) {
                appList.add(applicationInfo);
            }
        }
        Collections.sort(appList, appInfoComparator);
    }
}
