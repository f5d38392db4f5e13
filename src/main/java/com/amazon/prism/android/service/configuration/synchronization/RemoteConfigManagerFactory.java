/*
 * Lazily builds the remote configuration manager and hands it to callers. On first use, getManager
 * enqueues a task on the shared TaskQueue that fetches or registers the manager in the builder's
 * per-id map and then decorates it. Meanwhile the calling thread blocks on a latch for up to five
 * seconds. A failed or late build yields null, which is not cached, so the next getManager call
 * tries again.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.content.Context;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prismtaskqueue.TaskQueue;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RemoteConfigManagerFactory {

    private static final String TAG = RemoteConfigManagerFactory.class.getSimpleName();

    private static final String ARCUS_CLIENT_ID = "arn:aws:remote-config:us-west-2:000000000000:appConfig:APP_CONFIG_ID";

    private static final long INIT_TIMEOUT_MILLIS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS);

    private final RemoteConfigManagerDecorator decorator;
    private RemoteConfigurationManager manager;
    private final Context context;
    private final TaskQueue queue;

    public RemoteConfigManagerFactory(final RemoteConfigManagerDecorator decorator, final Context context) {
        this.decorator = decorator;
        this.context = context;
        this.queue = TaskQueue.shared();
    }

    /**
     * Being synchronized lets only one caller build at a time, and later callers see the stored
     * instance; while a build is pending, other callers block on this lock.
     */
    public synchronized RemoteConfigurationManager getManager() {
        if (manager == null) {
            manager = createManager(context);
        }
        return manager;
    }

    private RemoteConfigurationManager createManager(final Context context) {
        final CountDownLatch initLatch = new CountDownLatch(1);
        // A one-slot array lets the anonymous Runnable hand back its result, since it can capture
        // only effectively final locals.
        final RemoteConfigurationManager[] createdManagerHolder = {null};

        queue.enqueue(new Runnable() {
            @Override
            public void run() {
                final RemoteConfigurationManager manager;
                try {
                    final RemoteConfigurationManager.Builder builder = RemoteConfigurationManager
                            .forAppId(context, ARCUS_CLIENT_ID);
                    if (builder.mAppConfigId == null) {
                        throw new IllegalStateException("An App Configuration ID must be specified");
                    }
                    // One shared manager is kept per app configuration id
                    if (!RemoteConfigurationManager.Builder.mManagers.containsKey(builder.mAppConfigId)) {
                        if (builder.mContext == null) {
                            throw new IllegalStateException("The Context may not be null");
                        }
                        if (builder.mAppConfigId == null) {
                            throw new IllegalStateException("The App Configuration ID may not be null");
                        }
                        if (builder.mDefaultConfiguration == null) {
                            throw new IllegalStateException("The default configuration may not be null");
                        }
                        // putIfAbsent keeps the first manager stored if another thread inserted
                        // the same id after the containsKey check.
                        RemoteConfigurationManager.Builder.mManagers.putIfAbsent(builder.mAppConfigId,
                                new RemoteConfigurationManager(builder, (byte) 0));
                    }
                    manager = RemoteConfigurationManager.Builder.mManagers.get(builder.mAppConfigId);
                } catch (final Exception e) {
                    // Releasing the latch before returning lets the waiting caller go on at once
                    // with null instead of waiting out the timeout.
                    initLatch.countDown();
                    Logg.wtf(TAG, "Could not initialize remote config manager instance", e);
                    return;
                }
                // decorate runs outside the try, so if it throws, the latch is not released and
                // the caller receives null when the wait ends.
                decorator.decorate(manager);
                // The holder is written before countDown, and the latch makes that write visible
                // to the thread returning from await.
                createdManagerHolder[0] = manager;
                Logg.i(TAG, "Initialized new remote config manager instance");
                initLatch.countDown();
            }
        });

        try {
            // The boolean result of await is ignored, so on timeout the holder's current value,
            // possibly null, is returned.
            initLatch.await(INIT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            // On interrupt this logs, restores the interrupt status and returns whatever the task
            // has stored so far.
            Logg.w(TAG, "Failed to initialize Remote Config Manager in time");
            Thread.currentThread().interrupt();
        }
        return createdManagerHolder[0];
    }
}
