/*
 * Supplies the built-in fallback values that AppConfiguration uses when neither a system property
 * nor the synced remote configuration provides one. All values live in one map that the
 * constructor fills once. Each getter looks up the key and converts or casts the stored object, so
 * a key must hold the type its getter expects: Long, Boolean, a set of strings, or a per-region
 * map of endpoint text.
 */
package com.amazon.prism.android.service.configuration;

import static com.amazon.prism.android.service.configuration.ConfigurationKeys.*;

import com.amazon.p11.spy.nuts.and.bolts.Objects;
import com.amazon.prism.android.service.route.Region;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The default configuration implementation for the {@link AppConfiguration}.
 * Provides the built-in default values.
 */
public class DefaultConfiguration implements Configuration {
    /**
     * Mixed-type store keyed by ConfigurationKeys; it is written only during construction and read
     * afterward.
     */
    private final Map<String, Object> defaultConfig = new HashMap<>();

    DefaultConfiguration() {
        initialize();
    }

    @Override
    public Long getLong(final String key) {
        // Numbers are stored as Long objects and converted to text first, so the rate limit 5L
        // becomes "5" before being passed to Objects.toLong; a missing key gives the text "null".
        final String rawDefaultValue = String.valueOf(defaultConfig.get(key));
        return Objects.toLong(rawDefaultValue);
    }

    @Override
    public Boolean getBoolean(final String key) {
        // Same text round trip as getLong, so Boolean.TRUE reaches Objects.toBoolean as "true".
        final String rawDefaultValue = String.valueOf(defaultConfig.get(key));
        return Objects.toBoolean(rawDefaultValue);
    }

    /**
     * Endpoint keys store a map from Region to URL text, and AppConfiguration reads their defaults
     * through this overload. The key passed must be one of those endpoint keys, since the cast and
     * the region lookup assume a map is stored.
     */
    public String getString(String key, Region region) {
        final HashMap<Region, String> regionMap = (HashMap<Region, String>) defaultConfig.get(key);
        return String.valueOf(regionMap.get(region));
    }

    @Override
    public String getString(String key) {
        final Object rawValue = defaultConfig.get(key);
        return rawValue == null ? null : String.valueOf(rawValue);
    }

    @Override
    public Set<String> getStringSet(final String key) {
        // Returns the stored set itself rather than a copy, so AppConfiguration caches and hands
        // out this same instance.
        return (Set<String>) defaultConfig.get(key);
    }

    private void initialize() {
        defaultConfig.put(
                METRICS_BLOCKED_LIST, defaultMetricsBlocklist());

        defaultConfig.put(METRICS_RATE_LIMITED,
                defaultMetricsRateLimited());

        defaultConfig.put(METRICS_RATE_LIMIT, 5L);

        defaultConfig.put(MINERVA_METRICS_ENABLED, Boolean.FALSE);

        defaultConfig.put(DCM_METRICS_ENABLED, Boolean.TRUE);

        // AppConfiguration treats empty knob and remote sets as absent. As a result, a configured
        // non-empty set replaces these set defaults entirely, while an empty one leaves the
        // default in force.
        defaultConfig.put(ACCESS_PACKAGE_ALLOWLIST,
                defaultAccessAuthorizedPackages());

        defaultConfig.put(LINK_PROFILE_3P_PACKAGE_SUPPORTED,
                defaultProfileLinkingAuthorized3pPackages());

        defaultConfig.put(LINK_PROFILE_DEVICE_ENABLED_LIST,
                defaultLinkProfileDeviceList());

        // 8 hours
        defaultConfig.put(SYNC_PERIOD_MS, (long) 8 * 60 * 60 * 1000);
        // 2 hours
        defaultConfig.put(SYNC_JITTER_MS, (long) 2 * 60 * 60 * 1000);
        // The sync period above works out to 8 × 3,600,000 = 28,800,000 ms and the jitter to
        // 7,200,000 ms; the long cast on the first factor keeps the product in long arithmetic.
        defaultConfig.put(SYNC_REQUIRE_DEVICE_IDLE, Boolean.FALSE);

        defaultConfig.put(PRISM_DISCOVERY_SERVICE_ENDPOINT,
                defaultPrismDiscoveryServiceEndpoints());
        defaultConfig.put(PRISM_MANAGEMENT_SERVICE_ENDPOINT,
                defaultPrismManagementServiceEndpoints());
        defaultConfig.put(PRISM_PING_ENDPOINT,
                defaultPrismPingEndpoints());

    }

    private static Set<String> defaultProfileLinkingAuthorized3pPackages() {
        Set<String> set = new HashSet<>();
        set.add("com.amazon.prism.sample3papp");
        return set;
    }

    private static Set<String> defaultMetricsBlocklist() {
        return new HashSet<>();
    }

    private Set<String> defaultLinkProfileDeviceList() {
        return new HashSet<>();
    }

    private static Set<String> defaultMetricsRateLimited() {
        return new HashSet<>();
    }

    private static Set<String> defaultAccessAuthorizedPackages() {
        final Set<String> authorizedPackages = new HashSet<>();
        authorizedPackages.add("com.amazon.tahoe");
        authorizedPackages.add("com.amazon.ftv.xpicker");
        authorizedPackages.add("com.amazon.ftv.profilepicker");
        authorizedPackages.add("com.amazon.ftv.profilepickeruilib");
        authorizedPackages.add("com.amazon.tv.settings.v2");
        authorizedPackages.add("com.amazon.tv.launcher");
        authorizedPackages.add("com.amazon.avod");

        return authorizedPackages;
    }

    /**
     * Only the NA, EU and FE regions get entries. The three endpoint maps are built separately, so
     * each key owns its own map.
     */
    private static Map<Region, String> defaultPrismDiscoveryServiceEndpoints() {
           final Map<Region, String> prismDiscoveryServiceEndpoints = new HashMap<>();
           prismDiscoveryServiceEndpoints.put(Region.NA, "https://na.api.example/v1/");
           prismDiscoveryServiceEndpoints.put(Region.EU, "https://eu.api.example/v1/");
           prismDiscoveryServiceEndpoints.put(Region.FE, "https://fe.api.example/v1/");

        return prismDiscoveryServiceEndpoints;
    }

    private static Map<Region, String> defaultPrismManagementServiceEndpoints() {
           final Map<Region, String> prismManagementServiceEndpoints = new HashMap<>();
        prismManagementServiceEndpoints.put(Region.NA, "https://na.api.example/v1/");
        prismManagementServiceEndpoints.put(Region.EU, "https://eu.api.example/v1/");
        prismManagementServiceEndpoints.put(Region.FE, "https://fe.api.example/v1/");
        return prismManagementServiceEndpoints;
    }

    private static Map<Region, String> defaultPrismPingEndpoints() {
        final Map<Region, String> defaultPrismPingEndpoints = new HashMap<>();
        defaultPrismPingEndpoints.put(Region.NA, "https://na.api.example/ping");
        defaultPrismPingEndpoints.put(Region.EU, "https://eu.api.example/ping");
        defaultPrismPingEndpoints.put(Region.FE, "https://fe.api.example/ping");
        return defaultPrismPingEndpoints;
    }
}
