// Stand-in for the AWS remote configuration SDK's holder of a configuration to save.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.model;

import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationImpl;

/** Only the configuration is kept; the other arguments are taken as callers pass them. */
public class RemoteConfigurationImpl {
    private final ConfigurationImpl configuration;

    public RemoteConfigurationImpl(ConfigurationImpl configuration, String appConfigId,
                                   int kind, String tag, boolean flag) {
        this.configuration = configuration;
    }

    public ConfigurationImpl getConfiguration() {
        return configuration;
    }
}
