package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.android.service.ContextModule;

/**
 * Holds one component for the whole process, shared through the static methods below.
 */
public abstract class MultiProcessStoreProviderDeps {
    private static MultiProcessStoreProviderDeps instance = null;

    /**
     * Initializes the MultiProcessStoreProviderDeps instance
     *
     * @param context A Context to use
     */
    public static synchronized MultiProcessStoreProviderDeps initialize(final Context context) {
        // Only the first call builds the component; the context passed on later calls is ignored.
        if (instance == null) {
            instance = DaggerMultiProcessStoreProviderDeps.builder()
                    .contextModule(new ContextModule(context))
                    .build();
        }
        return instance;
    }

    /**
     * Sets the instance.
     */
    static void set(final MultiProcessStoreProviderDeps provider) {
        // Overwrites any existing instance. Passing null makes the next initialize() build a fresh
        // component.
        instance = provider;
    }

    /**
     * Returns the MultiProcessStoreProviderDeps instance
     *
     * @return null if MultiProcessStoreProviderDeps has not been initialized, an instance otherwise
     */
    public static synchronized MultiProcessStoreProviderDeps get() {
        return instance;
    }

    abstract public void inject(MultiProcessKeyValueStoreProvider sharedPreferencesAccessorProvider);
}
