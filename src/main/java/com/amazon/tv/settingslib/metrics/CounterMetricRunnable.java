/*
 * Records one counter event in the device metrics service and is meant to run off the calling
 * thread. run builds an event from the app name and source and adds the counter with a value of 1.
 * It then attaches three string data points: the user identity taken from the account and its
 * anonymous attribute, whether the global frozenMode setting is enabled, and the app version code.
 */
package com.amazon.tv.settingslib.metrics;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.DataPoint;
import com.amazon.client.metrics.DataPointType;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsException;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.identity.auth.device.api.MAPAccountManager;

final class CounterMetricRunnable implements Runnable {
    final String appName;
    final Context appContext;
    final String counterName;
    /**
     * context is used only to get the metrics factory; appContext serves the account, settings and
     * version lookups.
     */
    final Context context;
    final String source;

    CounterMetricRunnable(final Context context, final String appName, final String source,
                          final String counterName, final Context appContext) {
        this.context = context;
        this.appName = appName;
        this.source = source;
        this.counterName = counterName;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        final MetricsFactory factory = AndroidMetricsFactoryImpl.getInstance(context);
        final MetricEvent event = factory.createMetricEvent(appName, source);
        event.addCounter(MetricsUtil.cleanStringForMetricName(counterName), 1.0d);

        final MAPAccountManager accountManager = new MAPAccountManager(appContext);
        final String directedId = accountManager.getAccount();
        // A null account means no signed-in user, so the identity stays unknown whatever the
        // attribute lookup returns.
        final boolean isAccountActive = directedId != null;
        try {
            // This blocks on the account attribute lookup. A failure here leaves the
            // identity as "unknown" and the event is still recorded.
            String userIdentity = "unknown";
            try {
                final boolean isAnonymousEnabled = MetricsReporter.isEnabled(directedId, appContext);
                if (isAccountActive) {
                    // The identity is anonymous when the account's isAnonymous attribute is true
                    // and authenticated otherwise.
                    userIdentity = isAnonymousEnabled ? "anonymous" : "authenticated";
                }
            } catch (final RuntimeException re) {
                Log.e(MetricsReporter.TAG, "Failed to read account attribute", re);
            }
            event.addDataPoint(new DataPoint("userIdentity", userIdentity, 1, DataPointType.DV));

            String experienceMode = "full";
            final String frozenModeSetting = Settings.Global.getString(appContext.getContentResolver(), "frozenMode");
            // Any value other than exactly enabled, including a missing setting, counts as full.
            if ("enabled".equals(frozenModeSetting)) {
                experienceMode = "frozen";
            }
            event.addDataPoint(new DataPoint("experienceMode", experienceMode, 1, DataPointType.DV));
            // MetricsReporter caches the version code after its first nonzero lookup.
            final int versionCode = MetricsReporter.getVersionCode(appContext);
            event.addDataPoint(new DataPoint("AppVersionCode", String.valueOf(versionCode), 1, DataPointType.DV));
        } catch (final MetricsException me) {
            Log.e(MetricsReporter.TAG, "Failed to add metric DataPoint", me);
        }

        // Recording comes after the try block, so a MetricsException from any data point still
        // sends the counter with the points added before it.
        factory.record(event);
    }
}
