/*
 * Runs at most one RetriableTask at a time on the subclass's scheduler, and keeps the active task,
 * its TaskRunner and its scheduled future under mSchedulerLock. A task scheduled while another
 * runs is held, replacing any task already held, and is scheduled once the running task reports
 * its end. A task scheduled while nothing runs replaces the pending one. When a run ends, a held
 * task comes first, then a retry of a failed task, and only then allTasksCompleted.
 */
package com.amazon.prism.executors;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.backport.java.util.function.Consumer;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

abstract class BaseExecutor {

    private static final String TAG = BaseExecutor.class.getSimpleName();

    private final Object mSchedulerLock = new Object();
    /**
     * Counts retries of the current task; reset to 0 on each fresh schedule and incremented before
     * canRetry, so retry numbers start at 1.
     */
    private final AtomicInteger mRetries = new AtomicInteger(0);
    private RetriableTask mActiveTask;
    private ScheduledFuture mScheduledFuture;
    private TaskRunner mActiveTaskRunner;
    private RetriableTask mTaskOnHold;
    /**
     * Set between a runner's RUNNING report and its final report; while set, new tasks are held
     * and the scheduled future is not cancelled.
     */
    private boolean mRunning;

    protected abstract ScheduledExecutorService getScheduler();

    protected void allTasksCompleted() {}

    protected void scheduleOrHoldTask(RetriableTask task) {
        synchronized (mSchedulerLock) {
            if (mRunning) {
                // let the current task complete and schedule this task
                mTaskOnHold = task;
                Logg.d(TAG, "Task currently running, putting next task on hold, task: (%s)", task.name());
            } else {
                // A fresh schedule restarts the retry count, and getDelayMillis(0) gives the
                // initial delay.
                resetState();
                long delay = task.getDelayMillis(0);
                scheduleTask(delay, task);
            }
        }
    }

    protected boolean runTaskWithResult(RetriableTask task) throws Exception {
        // runWithResult is synchronized on the runner, so if the scheduled run is in progress this
        // blocks and then returns that run's outcome instead of running again.
        TaskRunner taskRunner = getOrCreateActiveTaskRunner(task);
        return taskRunner.runWithResult();
    }

    private TaskRunner getOrCreateActiveTaskRunner(RetriableTask task) {
        synchronized (mSchedulerLock) {
            // With no active runner the given task is used; otherwise the already-scheduled task
            // runs now and the given task is ignored.
            if (mActiveTaskRunner == null) {
                Logg.d(TAG, "Creating consumer to run task immediately, task: (%s)", task.name());
                createActiveConsumer(task);
            } else {
                // this task will be scheduled to run now, it should be cancelled
                cancelScheduledFuture();
            }
            return mActiveTaskRunner;
        }
    }

    protected boolean isTaskScheduled() {
        synchronized (mSchedulerLock) {
            return mActiveTaskRunner != null;
        }
    }

    private void resetState() {
        mRetries.set(0);
    }

    private void scheduleTask(long delayMillis, RetriableTask task) {
        cancelScheduledFuture();
        createActiveConsumer(task);
        Logg.d(TAG, "Scheduling task to run, task: (%s), delayMillis: (%s)", task.name(), delayMillis);
        // The runner itself is scheduled, so its state reports come back through
        // executionStateUpdated.
        mScheduledFuture = getScheduler().schedule(mActiveTaskRunner, delayMillis, TimeUnit.MILLISECONDS);
    }

    private void createActiveConsumer(RetriableTask task) {
        mActiveTask = task;
        mActiveTaskRunner = new TaskRunner(task, new Consumer<ExecutionState>() {
            @Override
            public void accept(ExecutionState executionState) {
                executionStateUpdated(executionState);
            }
        });
    }

    private void executionStateUpdated(ExecutionState executionState) {
        synchronized (mSchedulerLock) {
            if (ExecutionState.RUNNING.equals(executionState)) {
                mRunning = true;
            } else {
                // Captured before clearTask nulls mActiveTask, because a retry needs it.
                RetriableTask task = mActiveTask;
                mRunning = false;
                clearTask();
                // mRunning is cleared first so scheduleOrHoldTask schedules the held task rather
                // than holding it again; that call also resets the retry count, so a failed task
                // is not retried once a newer task took its place.
                if (scheduleQueuedTask()) {
                    // the queued task will trigger the next call when it is complete
                    return;
                }
                if (ExecutionState.FAILED.equals(executionState) && retryTask(task)) {
                    return;
                }
                allTasksCompleted();
            }
        }
    }

    private void clearTask() {
        mScheduledFuture = null;
        mActiveTask = null;
        mActiveTaskRunner = null;
    }

    private void cancelScheduledFuture() {
        // A future whose task is running is left alone; cancel(false) would not interrupt it in
        // any case.
        if (mScheduledFuture != null && !mRunning) {
            mScheduledFuture.cancel(false);
            mScheduledFuture = null;
        }
    }

    private boolean scheduleQueuedTask() {
        if (mTaskOnHold == null) {
            return false;
        }
        RetriableTask task = mTaskOnHold;
        mTaskOnHold = null;
        Logg.d(TAG, "Scheduling task that was on hold, task: (%s)", task.name());
        scheduleOrHoldTask(task);
        return true;
    }

    private boolean retryTask(RetriableTask task) {
        // For example, if canRetry accepts retry numbers up to 2, the third consecutive failure
        // gets retry 3, returns false, and allTasksCompleted runs.
        int retry = mRetries.incrementAndGet();
        if (!task.canRetry(retry)) {
            Logg.d(TAG, "No more retries for task: (%s)", task.name());
            return false;
        }
        long delay = task.getDelayMillis(retry);
        Logg.d(TAG, "Scheduling retry of task: (%s), retry: (%s)", task.name(), retry);
        // scheduleTask creates a new TaskRunner, since a runner executes its task only once.
        scheduleTask(delay, task);
        return true;
    }

    /**
     * States a TaskRunner reports; BaseExecutor treats any state other than RUNNING as the end of
     * a run.
     */
    enum ExecutionState {
        PENDING, // has not run the task
        RUNNING, // is running the task
        FAILED, // the most recent run completed with an exception or failure
        COMPLETED // the most recent run completed successfully
    }
}
