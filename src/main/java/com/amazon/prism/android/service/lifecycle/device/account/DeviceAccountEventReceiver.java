/*
 * Listens for the account-added and account-removed broadcast actions and hands them off as
 * background work. onReceive drops any other action, sets up logging and injection, and only then
 * uses the injected EnqueueJob to queue a service intent carrying the mapped EventType plus the
 * broadcast's extras.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.LoggInitializer;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;

import java.util.Objects;

import javax.inject.Inject;

public class DeviceAccountEventReceiver extends BroadcastReceiver {

    private static final String TAG = DeviceAccountEventReceiver.class.getSimpleName();

    /**
     * Null until the Deps injection in onReceive runs, so it must not be touched before that call.
     */
    @Inject
    EnqueueJob enqueueJob;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Filtering first keeps unrelated broadcasts from paying for logging and injection setup.
        if (!shouldProcessIntent(intent)) {
            return;
        }
        LoggInitializer.initialize();
        Deps.initialize(context, context.getContentResolver()).inject(this);
        Logg.i(TAG, "Received intent for device account changed " + intent.getAction());
        enqueueJob.enqueueDeviceAccountChangedEventJob(context,
                DeviceAccountEventService.getIntentForService(context, getDeviceAccountEventType(intent), intent.getExtras()));
    }

    private boolean shouldProcessIntent(final Intent intent) {
        return "com.amazon.dcp.sso.action.account.added".equals(intent.getAction()) ||
                "com.amazon.dcp.sso.action.account.removed".equals(intent.getAction());
    }

    private EventType getDeviceAccountEventType(final Intent intent) {
        // onReceive reaches this only after the filter, so the action is non-null there and the
        // default branch returning null is not taken from that path.
        switch (Objects.requireNonNull(intent.getAction())) {
            case "com.amazon.dcp.sso.action.account.added":
                return EventType.DEVICE_ACCOUNT_ADDED;
            case "com.amazon.dcp.sso.action.account.removed":
                return EventType.DEVICE_ACCOUNT_REMOVED;
            default:
                return null;
        }
    }
}
