/*
 * Signals that a sync request has finished being handled, whether or not a sync ran.
 */
package com.amazon.prism.android.service.configuration.synchronization;

public interface RemoteConfigSyncCallback {
    void onConfigurationSynced();
}
