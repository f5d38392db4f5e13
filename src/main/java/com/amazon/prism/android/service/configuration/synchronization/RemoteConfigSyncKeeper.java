/*
 * Decides when the next remote configuration sync may run and keeps that time in shared
 * preferences. isAllowedToSync compares the clock with the stored time. After a sync outcome,
 * updateNextSyncTimeMilliseconds stores the current time plus a configured period with random
 * jitter, clamped to at least two hours. When nothing is stored the time reads as 0, so the first
 * check passes.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.utils.Clock;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;

import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class RemoteConfigSyncKeeper {
    private static final String TAG = RemoteConfigSyncKeeper.class.getSimpleName();

    private static final String PREFS_KEY_NEXT_SYNC_TIME = "RemoteConfigurationSync.NextSyncTimeMillis";

    static final long MINIMUM_SYNC_PERIOD_MILLISECONDS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS);

    private final AppConfiguration configuration;
    private final SharedPreferencesAccessor prefs;

    public RemoteConfigSyncKeeper(final AppConfiguration configuration,
                                  final SharedPreferencesAccessor prefs) {
        this.configuration = configuration;
        this.prefs = prefs;
    }

    public boolean isAllowedToSync() {
        final long nextSyncTimeMilliseconds = getNextSyncTimeMilliseconds();
        // The comparison is strict, so at exactly the stored time the answer is still false.
        return Clock.currentTimeMillis() > nextSyncTimeMilliseconds;
    }

    public void updateNextSyncTimeMilliseconds() {
        final long currentTimeMillis = Clock.currentTimeMillis();
        // Example: a 6 h period and a jitter draw of 20 min give a next sync time of now plus 6 h
        // 20 min.
        final long nextSyncTimeMillis = currentTimeMillis + computeNextSyncPeriod();

        final Date currentDate = Clock.date(currentTimeMillis);
        final Date nextSyncDate = Clock.date(nextSyncTimeMillis);
        Logg.d(TAG, "Remote config sync: next sync time = %s current time = %s", nextSyncDate, currentDate);

        persistNextSyncTime(nextSyncTimeMillis);
    }

    public long getNextSyncTimeMilliseconds() {
        return readPersistedNextSyncTime();
    }

    private long computeNextSyncPeriod() {
        final long syncPeriod = configuration.remoteConfigSyncPeriod();
        final long syncJitter = configuration.remoteConfigSyncJitter();
        final long nextSyncPeriodMilliseconds =
                syncPeriod + ThreadLocalRandom.current().nextLong(syncJitter);

        // Example: a 1 h period plus a 15 min draw is 75 min, which is below 120 min, so 2 h is
        // returned.
        if (nextSyncPeriodMilliseconds < MINIMUM_SYNC_PERIOD_MILLISECONDS) {
            Logg.d(TAG, "Sync period too frequent at %s. Setting to minimum cooldown period: %s",
                    nextSyncPeriodMilliseconds,
                    MINIMUM_SYNC_PERIOD_MILLISECONDS);
            return MINIMUM_SYNC_PERIOD_MILLISECONDS;
        }

        return nextSyncPeriodMilliseconds;
    }

    private long readPersistedNextSyncTime() {
        // The default of 0 lets a device with no stored time sync at once.
        return prefs.getLong(PREFS_KEY_NEXT_SYNC_TIME, 0);
    }

    private void persistNextSyncTime(final long nextSyncTimeMillis) {
        prefs.putLong(PREFS_KEY_NEXT_SYNC_TIME, nextSyncTimeMillis);
    }
}
