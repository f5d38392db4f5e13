// Stand-in for the AWS remote configuration SDK's local configuration store, kept in memory.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfigurationImpl;

import org.json.JSONObject;

import java.util.Date;

/** Holds the default configuration until one is saved. */
public class ConfigurationDb {
    private Configuration configuration;

    public ConfigurationDb(JSONObject defaultConfiguration) {
        configuration = new ConfigurationImpl(defaultConfiguration.toString(), new Date(0));
    }

    public synchronized void saveConfiguration(RemoteConfigurationImpl remoteConfiguration) {
        configuration = remoteConfiguration.getConfiguration();
    }

    public synchronized Configuration readConfiguration() {
        return configuration;
    }
}
