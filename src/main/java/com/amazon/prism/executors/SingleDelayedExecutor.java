package com.amazon.prism.executors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Executes tasks after a delay. A task can be scheduled or a task can be run immediately.
 * Tasks will not overlap, ensuring that only a single task can be running at a time.
 * <p>
 * Retries will be scheduled, and if a task is running then the next task will be scheduled once the
 * currently running task completes.
 * <p>
 * All methods are thread-safe.
 */
public class SingleDelayedExecutor extends BaseExecutor {

    /**
     * Shared by every scheduled run and retry of this executor.
     */
    private final ScheduledExecutorService mScheduler;

    /**
     * @param scheduler the thread pool used for scheduling tasks
     */
    public SingleDelayedExecutor(ScheduledExecutorService scheduler) {
        mScheduler = scheduler;
    }

    /**
     * Schedules a task to be executed after a delay. If executeImmediately is called, then
     * the scheduled task will run immediately. If the scheduled task is already running,
     * then this task will wait for the current task to complete before running.
     * <p>
     * Calling this will replace the scheduled task.
     */
    public void schedule(RetriableTask task) {
        // If idle, this replaces any pending scheduled task and restarts the delay. If a task is
        // running, this becomes the held task and replaces an earlier one.
        scheduleOrHoldTask(task);
    }

    /**
     * Executes synchronously on the current thread. If a task is already scheduled, its delayed run
     * is cancelled and that task is executed now instead of the provided one; otherwise the provided
     * task is executed. If there is a currently running task, then this will block until the task completes.
     */
    public boolean executeImmediately(RetriableTask task) throws Exception {
        // The task that runs may be the scheduled one, not the argument. A false from execute
        // returns false, and an exception from execute is rethrown here.
        return runTaskWithResult(task);
    }

    /**
     * Checks if there is a currently scheduled task.
     *
     * @return <code>true</code> if there is a currently scheduled task
     */
    public boolean hasAnyScheduledTask() {
        // True from scheduling until a run finishes, including while it runs.
        return isTaskScheduled();
    }

    @Override
    protected ScheduledExecutorService getScheduler() {
        return mScheduler;
    }
}
