package com.amazon.prism.android.service.configuration;

import static com.amazon.prism.android.service.configuration.ConfigurationKeys.*;

import android.content.Context;

import com.amazon.identity.auth.device.api.DeviceDataStore;
import com.amazon.identity.auth.device.api.DeviceDataStoreException;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.route.Region;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.android.service.utils.TimeBasedExpiringCache;

import dagger.Lazy;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * AppConfiguration determines the behavior of the Prism Android App during runtime. It merges the
 * configurations obtained from various sources based on precedence to apply the correct
 * configuration, if present.
 * <p>
 * The sources are knobs, remote and default. The precedence of these sources from highest to lowest is given by:
 * <br>knobs > remote > default
 * <p>
 * Example usage:
 * <br>If the knob does not have a value, and the remote contains a value, then the remote value is returned by the
 * configuration.
 * <br>If the knob has a value, it is returned irrespective of the availability of a corresponding remote value.
 * <br>If both the knob and remote do not have a value, then the default value is returned.
 */
public class AppConfiguration {
    private static final String TAG = AppConfiguration.class.getSimpleName();
    /**
     * Cached values expire after one hour: 1 * 60 * 60 * 1000 = 3,600,000 ms. After that, a lookup
     * reads the three sources again.
     */
    private static final int CACHE_EXPIRATION_INTERVAL_MS = 1 * 60 * 60 * 1000;
    /**
     * This is only the starting capacity of the per-account map. It puts no limit on how many
     * accounts or keys are held.
     */
    private final int cacheSize = 50;

    private final Lazy<DefaultConfiguration> defaultConfiguration;
    private final Lazy<KnobConfiguration> knobConfiguration;
    private final Lazy<RemoteConfiguration> remoteConfiguration;
    /**
     * The outer key is the device account id. Each account has its own expiring cache of resolved
     * values, keyed by configuration key.
     */
    private final ConcurrentHashMap<String, TimeBasedExpiringCache<Object>> configCache;
    private final MapService mapService;

    /**
     * The sources are Lazy, so none is built until a lookup first needs it. A lookup with no
     * account id only ever touches the default source.
     */
    @Inject
    public AppConfiguration(
            final Lazy<DefaultConfiguration> defaultConfiguration,
            final Lazy<KnobConfiguration> knobConfiguration,
            final Lazy<RemoteConfiguration> remoteConfiguration,
            final MapService mapService) {
        this.defaultConfiguration = defaultConfiguration;
        this.knobConfiguration = knobConfiguration;
        this.remoteConfiguration = remoteConfiguration;
        configCache = new ConcurrentHashMap<>(cacheSize);
        this.mapService = mapService;
    }

    /**
     * The blocked list is a list of app package names which are forbidden from using any of
     * Prism's metrics functions.
     *
     * @return list of app package names which are forbidden from using Prism's metrics functions.
     */
    public Set<String> metricsBlockedList() {
        // The account id is read on every call, so a change of account switches to that account's
        // cache on the next lookup.
        return getStringSet(mapService.getDeviceAccountIdOrNull(), METRICS_BLOCKED_LIST);
    }

    /**
     * The set of app package names configured for metrics rate limiting.
     *
     * @return set of app package names configured for metrics rate limiting.
     */
    public Set<String> metricsRateLimited() {
        return getStringSet(mapService.getDeviceAccountIdOrNull(), METRICS_RATE_LIMITED);
    }

    /**
     * The configured metrics rate limit.
     *
     * @return metricsRateLimit, the rate limit
     */
    public Long metricsRateLimit() {
        return getLong(mapService.getDeviceAccountIdOrNull(), METRICS_RATE_LIMIT);
    }


    /**
     * Indicates if client-side Minerva metrics are enabled.
     *
     * @return whether Minerva metrics is enabled.
     */
    public Boolean isMinervaMetricsEnabled() {
        return getBoolean(mapService.getDeviceAccountIdOrNull(), MINERVA_METRICS_ENABLED);
    }

    /**
     * Indicates if client-side DCM metrics are enabled.
     *
     * @return whether DCM metrics is enabled.
     */
    public Boolean isDcmMetricsEnabled() {
        return getBoolean(mapService.getDeviceAccountIdOrNull(), DCM_METRICS_ENABLED);
    }

    /**
     * The authorized package set is a list of app package names which are only allowed to access
     * any of Prism's protected APIs.
     *
     * @return list of app package names which are allowed to access Prism's protected APIs.
     */
    public Set<String> accessAuthorizedPackages() {
        return getStringSet(mapService.getDeviceAccountIdOrNull(), ACCESS_PACKAGE_ALLOWLIST);
    }

    /**
     * The set of third party app package names that can use the Profile Linking API.
     *
     * @return set of third party app package names that can use the Profile Linking API
     */
    public Set<String> accessLinkProfileAuthorized3pPackages() {
        return getStringSet(mapService.getDeviceAccountIdOrNull(), LINK_PROFILE_3P_PACKAGE_SUPPORTED);
    }

    /**
     * The set of device account ids that are enabled for profile linking.
     *
     * @return A set of device account ids that are enabled for profile linking
     */
    public Set<String> accessLinkProfileEnabledDevices() {
        return getStringSet(mapService.getDeviceAccountIdOrNull(), LINK_PROFILE_DEVICE_ENABLED_LIST);
    }

    /**
     * @return the device type from the MAP device data store, else null
     */
    public String getDeviceType(final Context context) {
        String deviceType;
        try {
            deviceType = DeviceDataStore.getInstance(context).getValue("DeviceType");
        } catch (DeviceDataStoreException e) {
            // A failed read is logged and becomes null, so callers must handle a null device type.
            Logg.e(TAG, "Failed to get device type id from MAP.", e);
            deviceType = null;
        }
        return deviceType;
    }


    /**
     * Returns the currently configured prism discovery service endpoint.
     *
     * @param region the region for which the endpoint is to be resolved
     * @return URL of the prism discovery service.
     */
    public String prismDiscoveryServiceEndpoint(final Region region) {
        return getString(mapService.getDeviceAccountIdOrNull(), PRISM_DISCOVERY_SERVICE_ENDPOINT, region);
    }

    /**
     * Returns the currently configured prism management service endpoint.
     *
     * @param region the region for which the endpoint is to be resolved
     * @return URL of the prism management service.
     */
    public String prismManagementServiceEndpoint(final Region region) {
        return getString(mapService.getDeviceAccountIdOrNull(), PRISM_MANAGEMENT_SERVICE_ENDPOINT, region);
    }

    /**
     * Returns the currently configured prism ping endpoint.
     *
     * @param region the region for which the endpoint is to be resolved
     * @return URL of the prism ping service.
     */
    public String prismPingEndpoint(final Region region) {
        return getString(mapService.getDeviceAccountIdOrNull(), PRISM_PING_ENDPOINT, region);
    }

    /**
     * The time period defines how often remote config will attempt to sync remote configuration files.
     *
     * @return the sync period in milliseconds.
     */
    public Long remoteConfigSyncPeriod() {
        return getLong(mapService.getDeviceAccountIdOrNull(), SYNC_PERIOD_MS);
    }

    /**
     * The maximum amount of time offset from {@link #remoteConfigSyncPeriod()} that a sync may occur.
     *
     * @return the time offset
     */
    public Long remoteConfigSyncJitter() {
        return getLong(mapService.getDeviceAccountIdOrNull(), SYNC_JITTER_MS);
    }

    /**
     * Whether configuration syncs require the device to be idle.
     *
     * @return true if configuration syncs require the device to be idle
     */
    public Boolean syncRequireDeviceIdle() {
        return getBoolean(mapService.getDeviceAccountIdOrNull(), SYNC_REQUIRE_DEVICE_IDLE);
    }

    /**
     * Clears the entire local cache for the configuration object.
     */
    public void clearCache() {
        // Drops cached values for every account. The next lookup resolves again from the sources.
        configCache.clear();
    }

    /**
     * Clears the remote configuration for the configuration object.
     */
    public void clearRemoteConfig() {
        // The cache is left alone, so values already cached are still returned for up to an hour
        // unless clearCache() is also called.
        remoteConfiguration.get().clear();
    }

    /**
     * Resolves a key as knob, then remote, then default, and caches the result per account. With
     * no account id, only the default is returned and nothing is cached.
     */
    private Long getLong(final String accountId, final String subKey) {
        if (accountId == null) {
            return defaultConfiguration.get().getLong(subKey);
        }
        final Long cachedValue = getFromCache(accountId, subKey);
        if (cachedValue != null) {
            Logg.v(TAG, "Returning cached value for key: %s, subKey: %s", accountId, subKey);
            return cachedValue;
        }

        final Long defaultValue = defaultConfiguration.get().getLong(subKey);

        final Long knobValue = knobConfiguration.get().getLong(subKey);

        final Long remoteValue = remoteConfiguration.get().getLong(subKey);

        final Long latestValue = getFirstNonNullValue(knobValue, remoteValue, defaultValue);

        // A null result is not cached, so a key with no value in any source is read from all
        // sources on every call.
        putInCache(accountId, subKey, latestValue);

        return latestValue;
    }

    /**
     * Same order and caching as getLong.
     */
    private Boolean getBoolean(final String accountId, final String subKey) {
        if (accountId == null) {
            return defaultConfiguration.get().getBoolean(subKey);
        }
        final Boolean cachedValue = getFromCache(accountId, subKey);
        if (cachedValue != null) {
            Logg.v(TAG, "Returning cached value for key: %s, subKey: %s", accountId, subKey);
            return cachedValue;
        }

        final Boolean defaultValue = defaultConfiguration.get().getBoolean(subKey);

        final Boolean knobValue = knobConfiguration.get().getBoolean(subKey);

        final Boolean remoteValue = remoteConfiguration.get().getBoolean(subKey);

        final Boolean latestValue = getFirstNonNullValue(knobValue, remoteValue, defaultValue);

        putInCache(accountId, subKey, latestValue);

        return latestValue;
    }

    /**
     * Same as getLong, except that the default is chosen by region while the knob and remote
     * values are read without one.
     */
    private String getString(final String accountId, final String subKey, final Region region) {
        if (accountId == null) {
            return defaultConfiguration.get().getString(subKey, region);
        }
        final String cacheKey = subKey + "|" + region;
        final String cachedValue = getFromCache(accountId, cacheKey);
        if (cachedValue != null) {
            Logg.v(TAG, "Returning cached value for key: %s, subKey: %s", accountId, subKey);
            return cachedValue;
        }

        final String defaultValue = defaultConfiguration.get().getString(subKey, region);

        final String knobValue = knobConfiguration.get().getString(subKey);

        final String remoteValue = remoteConfiguration.get().getString(subKey);

        final String latestValue = getFirstNonNullValue(knobValue, remoteValue, defaultValue);

        putInCache(accountId, cacheKey, latestValue);

        return latestValue;
    }

    /**
     * Same order and caching as getLong, but an empty knob or remote set counts as absent. An
     * empty list from either source therefore cannot override a non-empty default.
     */
    private Set<String> getStringSet(final String accountId, final String subKey) {
        if (accountId == null) {
            return defaultConfiguration.get().getStringSet(subKey);
        }
        final Set<String> cachedValue = getFromCache(accountId, subKey);
        if (cachedValue != null) {
            Logg.v(TAG, "Returning cached value for key: %s, subKey: %s", accountId, subKey);
            return cachedValue;
        }

        final Set<String> defaultValue = defaultConfiguration.get().getStringSet(subKey);

        final Set<String> knobValue = knobConfiguration.get().getStringSet(subKey);

        final Set<String> remoteValue = remoteConfiguration.get().getStringSet(subKey);

        // Example: knob empty, remote {"a"}, default {"b"} gives {"a"}.
        final Set<String> latestValue = getFirstNonNullValue(getNullIfEmpty(knobValue), getNullIfEmpty(remoteValue), defaultValue);

        putInCache(accountId, subKey, latestValue);

        return latestValue;
    }

    /**
     * Unchecked cast: the caller's type must match what was stored under this key. Here each key
     * is only read through one typed getter.
     */
    private <T> T getFromCache(final String accountId, final String key) {
        T value = null;
        final TimeBasedExpiringCache<Object> cache = configCache.get(accountId);
        if (cache != null) {
            value = (T) cache.get(key);
        }
        return value;
    }

    private void putInCache(final String accountId, final String subKey, final Object value) {
        if (value != null) {
            TimeBasedExpiringCache<Object> cache = configCache.get(accountId);
            if (cache == null) {
                cache = new TimeBasedExpiringCache<>(CACHE_EXPIRATION_INTERVAL_MS);
                final TimeBasedExpiringCache<Object> existing = configCache.putIfAbsent(accountId, cache);
                if (existing != null) {
                    cache = existing;
                }
            }
            cache.put(subKey, value);
        }
    }

    private Set<String> getNullIfEmpty(final Set<String> set) {
        if (set == null || set.isEmpty()) {
            return null;
        }
        return set;
    }

    /**
     * Precedence is knob > remote > default. A null knob falls back to remote, and a null remote
     * falls back to default. The result is null only when all three are null.
     */
    private <T> T getFirstNonNullValue(final T knobValue, final T remoteValue, final T defaultValue) {
        final T nullCheckedRemoteValue;
        if (remoteValue == null) {
            nullCheckedRemoteValue = defaultValue;
        } else {
            nullCheckedRemoteValue = remoteValue;
        }

        if (knobValue != null) {
            return knobValue;
        } else {
            return nullCheckedRemoteValue;
        }
    }
}
