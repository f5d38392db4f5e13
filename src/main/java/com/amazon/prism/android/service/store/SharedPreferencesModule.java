/*
 * Static provider methods chain a Context into a SharedPreferencesAccessorFactory. That factory
 * creates the metrics and synchronization accessors under fixed preference names. The two
 * accessors are then collected into one set for cleanup.
 */
package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.service.utils.SharedPreferencesAccessor;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import java.util.HashSet;
import java.util.Set;

public abstract class SharedPreferencesModule {
    /**
     * Builds a new accessor factory from the given context on each call.
     */
    static SharedPreferencesAccessorFactory provideSharedPreferencesAccessorFactory(final Context applicationContext) {
        return new SharedPreferencesAccessorFactory(applicationContext);
    }

    static SharedPreferencesAccessor provideMetricsStore(final SharedPreferencesAccessorFactory factory) {
        // Both stores depend on these fixed names. Renaming one would point the accessor at a
        // different preferences file.
        return factory.create("com.amazon.prism.store.Metrics");
    }

    static SharedPreferencesAccessor provideSyncStore(final SharedPreferencesAccessorFactory factory) {
        return factory.create("com.amazon.prism.store.Synchronization");
    }

    static Set<SharedPreferencesAccessor> providesSharedPreferencesAccessors(final SharedPreferencesAccessor metricsStore,
                                                                             final SharedPreferencesAccessor syncStore) {
        // HashSet uses equals to drop duplicates, so if the two accessors compared equal, only one
        // would be kept and cleared. Each call returns a new set.
        final Set<SharedPreferencesAccessor> tempSet = new HashSet<>();

        tempSet.add(metricsStore);
        tempSet.add(syncStore);

        return tempSet;
    }
}
