/*
 * Broadcast receiver that turns a content-sync broadcast into a queued background job. It ignores
 * any intent whose action differs from the sync action. Otherwise it initialises logging and the
 * dependency graph, injects itself to obtain EnqueueJob, and enqueues work aimed at
 * ContentSyncEventService.
 */
package com.amazon.prism.android.service.lifecycle.device.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;

import javax.inject.Inject;

public class ContentSyncEventReceiver extends BroadcastReceiver {

    private static final String TAG = ContentSyncEventReceiver.class.getSimpleName();

    private static final String CONTENT_SYNC_INTENT_ACTION = "com.amazon.intent.SYNC_PROTECTED";

    @Inject
    EnqueueJob enqueueJob;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked before any initialisation, so unrelated broadcasts cost little. A
        // null action also fails equals and returns here.
        if (!CONTENT_SYNC_INTENT_ACTION.equals(intent.getAction())) {
            return;
        }

        LoggInitializer.initialize();
        // This injection must run before the call below, because enqueueJob stays null until then.
        Deps.initialize(context, context.getContentResolver()).inject(this);

        Logg.i(TAG, "Received intent for content sync %s", intent.getAction());

        // The sync work is handed to a job with an explicit intent for ContentSyncEventService
        // rather than performed inside onReceive.
        enqueueJob.enqueueContentSyncEventJob(context, ContentSyncEventService.getIntentForService(context));
    }
}
