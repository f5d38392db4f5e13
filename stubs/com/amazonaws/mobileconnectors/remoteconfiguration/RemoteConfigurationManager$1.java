// Stand-in for the AWS remote configuration SDK's sync task: reads the configuration JSON from the file named by the system property remoteconfig.file.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationImpl;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfigurationImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

/**
 * A JSON different from the saved one is saved and reported modified, the same one unmodified;
 * no property, a missing or unreadable file or bad JSON is a failure.
 */
public class RemoteConfigurationManager$1 implements Runnable {
    private final RemoteConfigurationManager manager;
    private final ConfigurationSyncCallback callback;

    public RemoteConfigurationManager$1(RemoteConfigurationManager manager,
                                        ConfigurationSyncCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        final JSONObject fetched;
        try {
            final String path = System.getProperty("remoteconfig.file");
            if (path == null) {
                throw new IOException("System property remoteconfig.file is not set");
            }
            fetched = new JSONObject(
                    new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            callback.onFailure(e);
            return;
        }
        final Configuration saved = manager.mConfigurationDb.readConfiguration();
        if (fetched.toString().equals(saved.getAsJsonObject().toString())) {
            callback.onConfigurationUnmodified(saved);
            return;
        }
        final ConfigurationImpl configuration = new ConfigurationImpl(fetched.toString(), new Date());
        manager.mConfigurationDb.saveConfiguration(new RemoteConfigurationImpl(configuration,
                manager.mAppConfigId, 0, null, true));
        callback.onConfigurationModified(configuration);
    }
}
