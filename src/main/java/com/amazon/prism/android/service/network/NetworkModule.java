/*
 * Provides Android's ConnectivityManager by fetching the connectivity system service from a
 * Context and casting it.
 */
package com.amazon.prism.android.service.network;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class NetworkModule {
    static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
