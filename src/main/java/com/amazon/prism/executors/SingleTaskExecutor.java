package com.amazon.prism.executors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Executes a single task with its delay and retry intervals.
 */
public class SingleTaskExecutor extends BaseExecutor {

    private final ScheduledExecutorService mScheduler;
    private final RetriableTask mTask;

    /**
     * @param scheduler the thread pool used for scheduling
     * @param task the task to execute (with the appropriate delay and retry intervals)
     */
    public SingleTaskExecutor(ScheduledExecutorService scheduler, RetriableTask task) {
        mScheduler = scheduler;
        mTask = task;
    }

    /**
     * Schedules the task to be executed after a delay. If executeImmediately is called, then
     * the task will run immediately. If the task is already running, then the next task will
     * not start until the current task completes.
     */
    public void scheduleTask() {
        // Each call resets the retry count unless the task is running, in which case the task is
        // held.
        super.scheduleOrHoldTask(mTask);
    }

    /**
     * Executes the task synchronously. This will cancel any scheduled run, and the task
     * will be executed immediately on the current thread. If the task is already running, then this
     * call will block until the task completes.
     */
    public boolean executeImmediately() throws Exception {
        // Returns false or rethrows when the run fails. A run already in progress is waited for
        // instead of being repeated.
        return super.runTaskWithResult(mTask);
    }

    /**
     * Checks if there is a currently scheduled task.
     *
     * @return <code>true</code> if there is a currently scheduled task
     */
    public boolean hasScheduledTask() {
        // Also true while the task is running.
        return super.isTaskScheduled();
    }

    @Override
    protected ScheduledExecutorService getScheduler() {
        return mScheduler;
    }
}
