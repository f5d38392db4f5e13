/*
 * Checks the linked-apps settings screen for one profile against the stored PrismPermission
 * values. Setup starts CloudStandIn, lists three packages as supported, creates the adult profile
 * Alice through Host, and installs three packages in the Robolectric package manager, so only two
 * packages are both supported and installed. The test works the screen through LinkedAppsScreen
 * and, after each key press, reads the per-app and global state back from PrismPermission.
 */
package com.amazon.prism.android.service.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;

import com.amazon.prism.android.service.Host;
import com.amazon.prism.android.service.PrismPermission;
import com.amazon.prism.cloud.CloudStandIn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkedAppProfilesActivityTest {
    /**
     * Details text for the Allow profile linking row; OFF, UNLINKED and LINKED are format strings
     * whose %1$s takes the app label.
     */
    private static final String ALL = "Linked apps can see which profile is in use, with its name and picture."
            + " Turn this off to stop all apps from seeing this profile.";
    private static final String OFF = "%1$s is blocked from this profile. Turn it on to let %1$s ask to link it again.";
    private static final String UNLINKED = "%1$s is not linked to this profile. It will ask before it can see this profile.";
    private static final String LINKED = "%1$s is linked to this profile and can see when it is in use."
            + " Press MENU to unlink this app.";

    private CloudStandIn cloud;
    private String profileId;

    @Before
    public void aliceAndTwoLinkableApps() throws Exception {
        cloud = CloudStandIn.start();
        final Host host = new Host(cloud);
        // com.absent.tv is supported but never installed, and com.other.tv is installed but not
        // supported; the screen is expected to list only Alpha and Zeta, in that order rather than
        // the order given here.
        host.execute("set prism_link_profile_3p_pkg_supported com.zeta.tv,com.alpha.tv,com.absent.tv");
        // The createProfile reply contains createdProfileId=<id>}; the lazy \S+? stops at the
        // first closing brace, which leaves the id in group 1.
        final Matcher created = Pattern.compile("createdProfileId=(\\S+?)}")
                .matcher(host.execute("createProfile PCA_FIRE_TV Alice ADULT"));
        assertTrue(created.find());
        profileId = created.group(1);
        install("com.zeta.tv", "Zeta");
        install("com.alpha.tv", "Alpha");
        install("com.other.tv", "Other");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void switchesSetTheProfilesPermissionPerAppAndForAll() throws Exception {
        final LinkedAppsScreen screen = LinkedAppsScreen.launch(profileId);
        assertTrue(screen.icon() instanceof BitmapDrawable);
        assertEquals("Alice | Allow profile linking=On, Alpha=On, Zeta=On | " + ALL, screen.show());

        final PrismPermission permission = PrismPermission.get("PERMISSION_GET_ACTIVE_PROFILE");
        // A promptCount of 2 is set first so the test can check that switching the app off removes
        // it.
        permission.set(profileId, "com.alpha.tv", "promptCount", "2");
        assertTrue(screen.toggle("Alpha").endsWith("Alpha=Off, Zeta=On | " + String.format(OFF, "Alpha")));
        assertEquals(PrismPermission.State.DENIED, permission.getState(profileId, "com.alpha.tv"));
        assertNull(permission.get(profileId, "com.alpha.tv", "promptCount"));
        screen.toggle("Alpha");
        // Switching the app back on leaves the state NULL, not GRANTED, and the details say the
        // app will ask before it can see the profile.
        assertEquals(PrismPermission.State.NULL, permission.getState(profileId, "com.alpha.tv"));
        assertEquals(String.format(UNLINKED, "Alpha"), screen.details());

        // Linked through the prompt; MENU unlinks it.
        permission.setState(profileId, "com.zeta.tv", PrismPermission.State.GRANTED);
        screen.select("Zeta");
        assertEquals(String.format(LINKED, "Zeta"), screen.details());
        // MENU on a granted row unlinks the app: the switch stays On and the state returns to
        // NULL.
        assertTrue(screen.menu("Zeta").endsWith("Zeta=On | " + String.format(UNLINKED, "Zeta")));
        assertEquals(PrismPermission.State.NULL, permission.getState(profileId, "com.zeta.tv"));

        // Turning the global row off shrinks the list to that row alone and sets the profile-wide
        // state to DENIED; turning it on again brings back NULL and the per-app rows.
        assertEquals("Alice | Allow profile linking=Off | " + ALL, screen.toggle("Allow profile linking"));
        assertEquals(PrismPermission.State.DENIED, permission.getGlobalState(profileId));
        assertTrue(screen.toggle("Allow profile linking").contains("linking=On, Alpha=On, Zeta=On"));
        assertEquals(PrismPermission.State.NULL, permission.getGlobalState(profileId));
    }

    /**
     * Installs a package with only a name and a non-localized label; the label is the text the
     * screen shows as the row title.
     */
    private static void install(final String packageName, final String label) {
        final PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
