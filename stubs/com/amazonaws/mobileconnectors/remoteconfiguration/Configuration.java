// Stand-in for the AWS remote configuration SDK's configuration: a JSON object and when it was fetched.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

import java.util.Date;

public interface Configuration {
    JSONObject getAsJsonObject();

    Date getTimestamp();
}
