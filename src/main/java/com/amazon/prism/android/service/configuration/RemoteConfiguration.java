/*
 * Reads configuration values from the JSON document that a RemoteConfigurationManager keeps in its
 * local configuration database. Each typed getter wraps a JSON lookup in a ReadOperation and runs
 * it through readSilently, which turns any exception, such as a missing key or a wrong type, into
 * null. The manager is fetched from the injected RemoteConfigManagerFactory on every read, and
 * clear writes an empty document into the same database.
 */
package com.amazon.prism.android.service.configuration;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerFactory;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationImpl;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.gear.Checks;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfigurationImpl;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A configuration for the {@link AppConfiguration} that gets values using the RemoteConfigManager.
 * This configuration will always return null as a value unless the value is obtained from the
 * fetched configuration using the RemoteConfigManager.
 */
public class RemoteConfiguration implements Configuration {
    private static final String TAG = RemoteConfiguration.class.getSimpleName();

    /**
     * Source of the manager; it is asked again on every read and clear, and the manager itself is
     * not kept here.
     */
    private final RemoteConfigManagerFactory managerFactory;

    RemoteConfiguration(final RemoteConfigManagerFactory managerFactory) {
        this.managerFactory = managerFactory;
    }

    @Override
    public Long getLong(final String key) {
        return readSilently(new ReadOperation<Long>() {
            @Override
            Long read(final String key) throws JSONException {
                return getAppConfig().getLong(key);
            }
        }, key);
    }

    @Override
    public Boolean getBoolean(final String key) {
        return readSilently(new ReadOperation<Boolean>() {
            @Override
            Boolean read(final String key) throws JSONException {
                return getAppConfig().getBoolean(key);
            }
        }, key);
    }

    @Override
    public String getString(final String key) {
        return readSilently(new ReadOperation<String>() {
            @Override
            String read(final String key) throws JSONException {
                return getAppConfig().getString(key);
            }
        }, key);
    }

    @Override
    public Set<String> getStringSet(final String key) {
        return readSilently(new ReadOperation<Set<String>>() {
            @Override
            Set<String> read(final String key) throws JSONException {
                // A missing key makes getJSONArray throw, so readSilently returns null rather than
                // an empty set. Array entries for which optString gives null are skipped.
                final JSONArray jsonArray = getAppConfig().getJSONArray(key);
                final Set<String> set = new HashSet<>();
                if (jsonArray != null) {
                    final int numEntries = jsonArray.length();

                    for (int i = 0; i < numEntries; i++) {
                        final String value = jsonArray.optString(i, null);
                        if (value != null) {
                            set.add(value);
                        }
                    }
                }
                return set;
            }
        }, key);
    }

    /**
     * Clears all local configurations.
     */
    public void clear() {
        // Builds an empty JSON object stamped with the current time and saves it under the
        // manager's app config id in the local database that getAppConfig reads from.
        // AppConfiguration's cache is separate, so values cached there persist until that cache is
        // cleared or expires.
        final RemoteConfigurationManager manager = managerFactory.getManager();
        final JSONObject newConfiguration = new JSONObject();
        Checks.checkNotNull(newConfiguration, "The Configuration cannot be null");
        // Create a configuration object
        final ConfigurationImpl configuration = new ConfigurationImpl(newConfiguration.toString(), new Date());
        // Create a configuration holder object
        final RemoteConfigurationImpl config = new RemoteConfigurationImpl(configuration, manager.mAppConfigId,
                3, null, false);
        // Save the new configuration to the local configuration database
        manager.mConfigurationDb.saveConfiguration(config);
    }

    /**
     * Reads the stored configuration afresh on each call, so every lookup sees the database as it
     * is at that moment; AppConfiguration's cache is what limits these reads.
     */
    private JSONObject getAppConfig() {
        final RemoteConfigurationManager manager = managerFactory.getManager();
        return manager.mConfigurationDb.readConfiguration().getAsJsonObject();
    }

    /**
     * Catches every Exception, not only JSONException, and logs the key at debug level, so callers
     * see null for any failure.
     */
    private <T> T readSilently(final ReadOperation<T> op, String key) {
        try {
            return op.read(key);
        } catch (Exception e) {
            Logg.d(TAG, "Could not read value for key %s due to: %s", key, e.getMessage());
            return null;
        }
    }

    /**
     * Base for the per-type lookups. The private constructor allows only nested subclasses, and
     * the default read returns null.
     */
    static class ReadOperation<T> {
        private ReadOperation() {
        }

        T read(final String key) throws JSONException {
            return null;
        }
    }
}
