/*
 * Dagger module that supplies the set of boot listeners, built from the network-connected job
 * scheduler and the remote-config sync scheduler.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobScheduler;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobScheduler;

import dagger.Module;
import dagger.Provides;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public abstract class BootModule {
    @Provides
    static Set<OnBootCompletedListener> provideOnBootCompletedListeners(
            final NetworkConnectedJobScheduler networkConnectedJobScheduler,
            final SyncRemoteConfigJobScheduler syncRemoteConfigJobScheduler) {
        // A LinkedHashSet keeps insertion order, so iterating the set visits the network job
        // scheduler first and the config sync scheduler second.
        final Set<OnBootCompletedListener> listeners = new LinkedHashSet<>();
        listeners.add(networkConnectedJobScheduler);
        listeners.add(syncRemoteConfigJobScheduler);
        return listeners;
    }
}
