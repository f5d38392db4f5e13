/*
 * Runs submitted work in order on one background worker from a single-thread executor, and lets
 * callers check whether they are already on that worker. The thread factory records each thread it
 * creates, and isCurrent compares the calling thread against that record.
 */
package com.amazon.prismtaskqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * This defines a single threaded task queue.
 * <p>{@link #enqueue(Runnable)} simply delegates
 * down to the backing {@link ExecutorService}, provided by {@link Executors#newSingleThreadExecutor(ThreadFactory)}.
 */
public class SingleThreadedTaskQueue extends TaskQueue {
    private final ExecutorService executor;
    private volatile Thread workerThread;

    public SingleThreadedTaskQueue() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return createThread(runnable);

            }
        };
        executor = Executors.newSingleThreadExecutor(threadFactory);
    }

    @Override
    public void enqueue(Runnable runnable) {
        executor.submit(runnable);
    }

    private Thread createThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(4);
        // Volatile because the factory runs on whichever thread starts the worker, while isCurrent
        // may read the field from any thread.
        workerThread = thread;
        return thread;
    }

    @Override
    public boolean isCurrent() {
        return Thread.currentThread() == workerThread;
    }
}
