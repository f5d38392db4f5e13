package com.amazon.prism.executors;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Executes tasks on a per-key basis. A task submitted with a key will not start while another task
 * for the same key is running. Tasks submitted with different keys may execute concurrently.
 */
public class KeyedDelayedExecutor {

    /**
     * Guarded by this object's monitor. An entry is removed once its executor reports that all its
     * tasks completed.
     */
    private final Map<String, Executor> mExecutorMap = new HashMap<>();
    private final ScheduledExecutorService mScheduler;

    public KeyedDelayedExecutor(ScheduledExecutorService scheduler) {
        mScheduler = scheduler;
    }

    /**
     * Schedules an execution of the task against the given key.
     */
    public synchronized void schedule(String key, RetriableTask task) {
        Executor executor = getOrCreateExecutor(key, task);
        executor.schedule(task);
    }

    private Executor getOrCreateExecutor(String key, RetriableTask task) {
        // One executor per key, created on first use and reused while that key has work.
        Executor executor = mExecutorMap.get(key);
        if (executor != null) {
            return executor;
        }
        executor = new Executor(mScheduler, new CleanupExecutor(key));
        mExecutorMap.put(key, executor);
        return executor;
    }

    /**
     * Called from the executor's completion callback on a scheduler thread.
     */
    private synchronized void remove(String key) {
        mExecutorMap.remove(key);
    }

    /**
     * Removes its key when the executor for that key becomes idle.
     */
    class CleanupExecutor implements Runnable {

        private final String mKey;

        CleanupExecutor(String key) {
            mKey = key;
        }

        @Override
        public void run() {
            remove(mKey);
        }
    }

    static class Executor extends BaseExecutor {

        private ScheduledExecutorService mScheduler;
        private Runnable mOnComplete;

        Executor(ScheduledExecutorService scheduler, Runnable onComplete) {
            mScheduler = scheduler;
            mOnComplete = onComplete;
        }

        public void schedule(RetriableTask task) {
            scheduleOrHoldTask(task);
        }

        @Override
        protected ScheduledExecutorService getScheduler() {
            return mScheduler;
        }

        /**
         * Runs only when no held task or retry remains.
         */
        @Override
        protected void allTasksCompleted() {
            mOnComplete.run();
        }

    }
}
