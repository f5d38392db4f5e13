/*
 * Holds the string keys shared by the configuration sources: the same text names the default map
 * entry, the system property read by KnobConfiguration and the JSON field read by
 * RemoteConfiguration.
 */
package com.amazon.prism.android.service.configuration;

public class ConfigurationKeys {
    static final String METRICS_BLOCKED_LIST = "prism_metrics_blacklist";
    static final String METRICS_RATE_LIMITED = "prism_metrics_rate_limited";
    static final String METRICS_RATE_LIMIT = "prism_metrics_rate_limit";
    static final String MINERVA_METRICS_ENABLED = "minerva_metrics_enabled";
    static final String DCM_METRICS_ENABLED = "dcm_metrics_enabled";
    static final String ACCESS_PACKAGE_ALLOWLIST = "prism_access_pkg_whitelist";
    /**
     * The three endpoint keys map to per-region values in the defaults, so AppConfiguration also
     * caches them under the key joined with the region.
     */
    static final String PRISM_DISCOVERY_SERVICE_ENDPOINT = "prism_discovery_endpoint";
    static final String PRISM_MANAGEMENT_SERVICE_ENDPOINT = "prism_management_endpoint";
    static final String PRISM_PING_ENDPOINT = "prism_ping_endpoint";
    static final String LINK_PROFILE_3P_PACKAGE_SUPPORTED = "prism_link_profile_3p_pkg_supported";
    static final String LINK_PROFILE_DEVICE_ENABLED_LIST = "prism_link_profile_device_enabled_list";
    static final String SYNC_PERIOD_MS = "prism_config_sync_period_ms";
    static final String SYNC_JITTER_MS = "prism_config_sync_jitter_ms";
    static final String SYNC_REQUIRE_DEVICE_IDLE = "prism_config_sync_device_idle";
    static final String DEVICE_TYPE = "ro.product.config.type";

    /**
     * Throws even when reached through reflection, so the class serves only as a holder of
     * constants.
     */
    private ConfigurationKeys() {
        // Prevent instantiation
        throw new RuntimeException("No instances!");
    }
}
