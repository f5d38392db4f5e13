// Stand-in for the device's Amazon profile service (APS): active profiles, counts, delists and sync updates kept in memory.
package com.amazon.android.amazonprofile;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPActorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's program is the system property {@code aps.program} (default PCA_FIRE_TV; empty
 * means none). A program's active profile is the actor last switched to for it through
 * MAPActorManager.
 */
public class AmazonProfileManager {
    public static final int SUCCESS = 0;

    private static final AmazonProfileManager INSTANCE = new AmazonProfileManager();
    private static final Map<String, Integer> PROFILE_COUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> DELISTED_PROFILES = new ConcurrentHashMap<>();
    private static final AtomicInteger PROFILE_SYNC_UPDATES = new AtomicInteger();

    public static AmazonProfileManager getAmazonProfileManager(Context context) {
        return INSTANCE;
    }

    public String getDefaultProgramIdOnDevice() {
        String program = System.getProperty("aps.program", "PCA_FIRE_TV");
        return program.isEmpty() ? null : program;
    }

    /** Null when no profile was switched to for the program. */
    public Profile getActiveProfileForProgramId(String programId) {
        String profileId = MAPActorManager.currentActors().get(programId);
        return profileId == null ? null : new Profile(profileId);
    }

    public boolean updateProfileCount(String accountId, int profileCount) {
        PROFILE_COUNTS.put(accountId, profileCount);
        return true;
    }

    public int delistProfile(String profileId, String reason) {
        DELISTED_PROFILES.put(profileId, reason);
        return SUCCESS;
    }

    public int profileSyncUpdate() {
        PROFILE_SYNC_UPDATES.incrementAndGet();
        return SUCCESS;
    }

    /** Key given to updateProfileCount -> last count. */
    public static Map<String, Integer> profileCounts() {
        return PROFILE_COUNTS;
    }

    /** Delisted profile id -> reason. */
    public static Map<String, String> delistedProfiles() {
        return DELISTED_PROFILES;
    }

    public static int profileSyncUpdateCount() {
        return PROFILE_SYNC_UPDATES.get();
    }
}
