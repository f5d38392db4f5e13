package com.amazon.prism.android.service.lifecycle.device.network;

/**
 * Callback for implementing success or failure behaviour on the completion of handling Network State Changes.
 */
public interface HandleNetworkStateChangedCallback {
    void onSuccess();

    /**
     * Also called when onSuccess itself throws.
     */
    void onFailure(Exception e);

}
