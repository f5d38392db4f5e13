/*
 * Reports whether the device is connected, using the active network of the ConnectivityManager it
 * was given.
 */
package com.amazon.prism.android.service.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkManager {
    private final ConnectivityManager connectivityManager;

    public NetworkManager(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnected() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Having no active network returns null, which counts as not connected. Otherwise the
        // answer comes from NetworkInfo.isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
