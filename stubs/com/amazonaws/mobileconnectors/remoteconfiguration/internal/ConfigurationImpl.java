// Stand-in for the AWS remote configuration SDK's configuration: the JSON text and its timestamp.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigurationImpl implements Configuration {
    private final String json;
    private final Date timestamp;

    public ConfigurationImpl(String json, Date timestamp) {
        this.json = json;
        this.timestamp = timestamp;
    }

    /** A new object on every call; the text is valid JSON wherever it is made. */
    @Override
    public JSONObject getAsJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }
}
