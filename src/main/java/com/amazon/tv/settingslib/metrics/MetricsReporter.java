package com.amazon.tv.settingslib.metrics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.identity.auth.device.api.MAPFuture;
import com.amazon.tv.settingslib.util.NamedThreadFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class handles sending metrics data to the Metrics service
 */
public class MetricsReporter {
    private static int sAppVersionCode;
    private static final Executor sMetricsExecutor;
    static final String TAG = "MetricsReporter";

    static {
        // The single thread runs metric tasks one at a time in submission order, and the blocking
        // account lookups stay off the caller's thread.
        sMetricsExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG));
    }

    /**
     * Logs a custom metric with a specific counter name in Metrics.
     * By default, a counter is reported as 1 event when this method is called.
     * To log for a specific number of events, please use {@link com.amazon.client.metrics.MetricEvent} and call
     * {@link com.amazon.client.metrics.MetricEvent#addCounter(String, double)}
     *
     * @param context     to perform metric logging on
     * @param counterName the name of the specific counter field
     */
    public static void logCounterMetric(final Context context, final String counterName) {
        // The calling package name is sent as the event source, and the app name is fixed.
        final String packageName = context.getPackageName();
        final Context applicationContext = context.getApplicationContext();
        final CounterMetricRunnable task =
                new CounterMetricRunnable(context, "FireTVSettings", packageName, counterName, applicationContext);
        sMetricsExecutor.execute(task);
    }

    /**
     * Checks if device's owner is anonymous.
     *
     * @param directedId Directed-ID of the account to check
     * @param context    to query for a user account
     * @return true if this context is associated with an anonymous personality account
     */
    static boolean isEnabled(final String directedId, final Context context) {
        // TextUtils.isEmpty is also true for null, so a device with no account counts as not
        // anonymous without a lookup.
        if (TextUtils.isEmpty(directedId)) {
            Log.i(TAG, "DirectedID is empty");
            return false;
        }

        // This blocks until the attribute store answers. Any lookup failure is rethrown unchecked
        // rather than returned as false.
        final MAPFuture<Bundle> anonymousFuture = CustomerAttributeStore.getInstance(context).getAttribute(directedId, "isAnonymous", null);
        try {
            final Bundle bundle = anonymousFuture.get();
            return Boolean.valueOf(CustomerAttributeStore.getValueOrAttributeDefault(bundle));
        } catch (final MAPCallbackErrorException | InterruptedException | ExecutionException e) {
            Log.e(TAG, "Error retrieving anonymous account status", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * @param context to perform metric logging on
     * @return the version code of the application
     */
    static int getVersionCode(final Context context) {
        // Zero marks an unfilled cache, so a real version code of 0 would be looked up on every
        // call.
        if (sAppVersionCode != 0) {
            return sAppVersionCode;
        }
        try {
            // A missing own package is treated as impossible and rethrown unchecked.
            sAppVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return sAppVersionCode;
        } catch (final PackageManager.NameNotFoundException nnf) {
            throw new RuntimeException(nnf);
        }
    }
}
