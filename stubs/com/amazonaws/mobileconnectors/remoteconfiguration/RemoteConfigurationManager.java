// Stand-in for the AWS remote configuration SDK's manager: only the fields and members the app's configuration code reaches into.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationDb;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The sync is {@link RemoteConfigurationManager$1}. This class must hold no anonymous class, so
 * that name stays free.
 */
public class RemoteConfigurationManager {
    public final String mAppConfigId;
    public final ConfigurationDb mConfigurationDb;
    public final Attributes mAttributes = new Attributes();

    public RemoteConfigurationManager(Builder builder, byte unused) {
        mAppConfigId = builder.mAppConfigId;
        mConfigurationDb = new ConfigurationDb(builder.mDefaultConfiguration);
    }

    public static Builder forAppId(Context context, String appConfigId) {
        return new Builder(context, appConfigId);
    }

    public static class Builder {
        /** One manager per app configuration id. */
        public static final ConcurrentMap<String, RemoteConfigurationManager> mManagers =
                new ConcurrentHashMap<>();

        public final Context mContext;
        public final String mAppConfigId;
        public final JSONObject mDefaultConfiguration = new JSONObject();

        Builder(Context context, String appConfigId) {
            mContext = context;
            mAppConfigId = appConfigId;
        }
    }
}
