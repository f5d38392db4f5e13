package com.amazon.prism.executors;

/**
 * BaseExecutor calls getDelayMillis(0) before the first run. Retries are numbered from 1 for both
 * canRetry and getDelayMillis.
 */
public interface RetriableTask extends Task {

    /**
     * Gets the amount of time to wait before running this task or a retry of this task.
     *
     * @param retry the number of times this task has been retried or 0 for the initial invocation
     * @return the amount of time to wait (in milliseconds) before running this task
     */
    long getDelayMillis(int retry);

    /**
     * Indicates if this task can be retried again.
     *
     * @param retry the number of times this task has been retried
     * @return <code>true</code> if this task can be retried again
     */
    boolean canRetry(int retry);

}
