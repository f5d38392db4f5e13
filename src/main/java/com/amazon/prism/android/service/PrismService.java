/*
 * Runs the bound service that hands clients an IProfileManagement binder and records a metric
 * event for each lifecycle callback. onCreate sets up logging, then builds the object graph
 * through Deps and injects this service's fields. It then asks the injected ServiceBinder for the
 * binder that onBind returns. Injection must happen before the binder is built and before any
 * metric is recorded, because both use injected fields. onCreate also times its own work for a
 * debug log line.
 */
package com.amazon.prism.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;
import com.amazon.prismaidl.IProfileManagement;

/**
 * Android Service for Prism
 */
public final class PrismService extends Service {
    private static final String TAG = PrismService.class.getSimpleName();

    /**
     * Created once in onCreate and handed to every client by onBind; it is null until onCreate has
     * run.
     */
    private IProfileManagement.Stub binder;

    /**
     * Package-private so PrismService_MembersInjector in the same package can assign it during
     * deps.inject(this).
     */
    ServiceBinder serviceBinder;

    MetricsRecorder metricsRecorder;

    @Override
    public IBinder onBind(final Intent intent) {
        Logg.i(TAG, "onBind: Bound to Prism Service");
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logg.i(TAG, "onUnbind: UnBind from Prism Service");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Logg.i(TAG, "onDestroy: Prism Service");
        super.onDestroy();
        PrismMetricEvent event = MetricEventCreator.create("App.OnDestroy");
        metricsRecorder.recordSuccess(event);
    }

    @Override
    public void onCreate() {
        // Taken before logging setup and injection, so the debug timing covers all of onCreate's
        // work.
        final long startNanoTime = System.nanoTime();
        final PrismMetricEvent event = MetricEventCreator.create("App.OnCreate");
        event.startTimer();
        LoggInitializer.initialize();
        final Deps deps = Deps.initialize(this, getContentResolver());
        // Must run before the next lines, which read serviceBinder and metricsRecorder.
        deps.inject(this);
        Logg.i(TAG, "onCreate: Initialized Prism Service");
        this.binder = this.serviceBinder.getBinderInstance(this);
        super.onCreate();

        final long endingNanoTime = System.nanoTime();
        final long nanoTimeTotal = endingNanoTime - startNanoTime;
        if (Logg.isDebugLoggable()) {
            // Worked example: 2,500,000 ns gives 2.5 ms and 0.0025 seconds.
            double milli = (double) nanoTimeTotal / 1000000.0;
            double seconds = milli / 1000.0;
            Logg.d(TAG, "PrismService:onCreate: took " + nanoTimeTotal + " ns / " + milli + " ms / " + seconds + " seconds");
        }
        // The metric keeps its own timer, separate from the nanoTime measurement logged above.
        event.stopTimer();
        metricsRecorder.recordSuccess(event);
    }

    @Override
    public void onLowMemory() {
        Logg.i(TAG, "onLowMemory: Prism Service");
        super.onLowMemory();
        PrismMetricEvent event = MetricEventCreator.create("App.OnLowMemory");
        metricsRecorder.recordSuccess(event);
    }

    @Override
    public void onTrimMemory(int level) {
        Logg.i(TAG, "onTrimMemory: Prism Service");
        super.onTrimMemory(level);
        PrismMetricEvent event = MetricEventCreator.create("App.OnTrimMemory");
        // The trim level int is widened to long to fit the counter API.
        event.addCounter("level", (long) level);
        metricsRecorder.recordSuccess(event);
    }

    /**
     * Gets package name of service.
     */
    public static String getPrismPackageName() {
        // Comes from the Java package that declares this class, not from the Context package name.
        return PrismService.class.getPackage().getName();
    }
}
