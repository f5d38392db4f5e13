/*
 * Handles the system boot broadcast and ignores every other action. For a boot intent it sets up
 * logging and the dependency graph, which fills in the manager field, then hands the context to
 * that manager so the boot listeners run.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;

import javax.inject.Inject;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = BootCompletedReceiver.class.getSimpleName();


    @Inject
    OnBootCompletedManager bootCompletedManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check runs before any setup, so other actions skip logging and injection work
        // entirely.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        LoggInitializer.initialize();
        // Injection must come before the bootCompleted call below, or bootCompletedManager is
        // still null there.
        Deps.initialize(context, context.getContentResolver()).inject(this);

        final String action = intent.getAction();
        Logg.i(TAG, "Received BOOT_COMPLETED intent " + action);

        bootCompletedManager.bootCompleted(context);
    }
}
