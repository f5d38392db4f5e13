package com.amazon.prism.executors;

import java.util.concurrent.ExecutorService;

/**
 * Provides {@link java.util.concurrent.ExecutorService} instances that all carry the same name.
 */
public class NamedExecutorServiceProvider {

    private final String mName;
    private final ExecutorServiceProvider mExecutorServiceProvider;

    /**
     * All pools created through this provider use the name given here.
     */
    public NamedExecutorServiceProvider(String name, ExecutorServiceProvider executorServiceProvider) {
        mName = name;
        mExecutorServiceProvider = executorServiceProvider;
    }

    /**
     * Creates a single thread pool for the given class using this provider's name.
     *
     * @param clazz the class of the executor
     * @return the executor service
     */
    public ExecutorService newSingleThreadPool(Class<?> clazz) {
        // Delegates to the wrapped provider, always passing this provider's name.
        return mExecutorServiceProvider.newSingleThreadPool(clazz, mName);
    }
}
