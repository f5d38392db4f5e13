/*
 * Holds one process-wide dependency component and lets services, receivers, activities and the
 * permission class have their fields filled from it. initialize builds the component from a
 * ContextModule and a ContentResolverModule on the first call only. get returns null until
 * initialize or set has stored a component. set replaces whatever is held. All three static
 * methods lock on the Deps class, so concurrent first calls still build just one component.
 */
package com.amazon.prism.android.service;

import android.content.ContentResolver;
import android.content.Context;

import com.amazon.prism.android.service.activities.LinkProfileActivity;
import com.amazon.prism.android.service.activities.LinkedAppProfilesActivity;
import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobService;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventReceiver;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventService;
import com.amazon.prism.android.service.lifecycle.device.boot.BootCompletedReceiver;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobService;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventReceiver;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventService;
import com.amazon.prism.android.service.local.LocalEventAsyncService;
import com.amazon.prism.android.service.s2dm.S2DMEventReceiver;
import com.amazon.prism.android.service.s2dm.S2DMEventService;

public abstract class Deps {
    /**
     * Shared by initialize, set and get, and read or written only while the class lock is held.
     */
    private static Deps instance = null;

    /**
     * Builds the component on the first call, from the application context; later calls return it.
     *
     * @param context         A Context to use
     * @param contentResolver the ContentResolver through which the stores reach the store provider
     */
    public static synchronized Deps initialize(final Context context, final ContentResolver contentResolver) {
        // Only the first call's arguments count: a later call with another context or resolver
        // still gets the component built earlier.
        if (instance == null) {
            // The application context is stored instead of the caller's own, so a short-lived
            // service or activity context is not kept by the component.
            instance = DaggerDeps.builder()
                    .contextModule(new ContextModule(context.getApplicationContext()))
                    .contentResolverModule(new ContentResolverModule(contentResolver))
                    .build();
        }
        return instance;
    }

    /**
     * Sets the instance. Passing null makes the next initialize() build a fresh component.
     */
    static synchronized void set(final Deps deps) {
        // No check is made here, so a set during use replaces the component for every later get.
        instance = deps;
    }

    /**
     * @return null if Deps has not been initialized, an instance otherwise
     */
    public static synchronized Deps get() {
        return instance;
    }

    /**
     * Each inject overload fills the injectable fields of one entry-point type, on a Deps obtained
     * from initialize or get.
     */
    public abstract void inject(PrismService service);

    public abstract void inject(ProfileService service);

    public abstract void inject(S2DMEventReceiver receiver);

    public abstract void inject(S2DMEventService service);

    public abstract void inject(BootCompletedReceiver receiver);

    public abstract void inject(NetworkConnectedJobService service);

    public abstract void inject(SyncRemoteConfigJobService service);

    public abstract void inject(LocalEventAsyncService service);

    public abstract void inject(DeviceAccountEventReceiver receiver);

    public abstract void inject(DeviceAccountEventService service);

    public abstract void inject(ContentSyncEventReceiver receiver);

    public abstract void inject(ContentSyncEventService service);

    public abstract void inject(PrismPermission permission);

    public abstract void inject(LinkedAppProfilesActivity activity);

    public abstract void inject(LinkProfileActivity activity);
}
