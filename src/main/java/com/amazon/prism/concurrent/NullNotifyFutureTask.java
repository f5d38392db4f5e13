package com.amazon.prism.concurrent;

/**
 * Implements a RunnableFuture that notifies with no value when the task completes.
 */
public class NullNotifyFutureTask extends NotifyFutureTask<Void> {


    /**
     * Completes with null on success.
     */
    public NullNotifyFutureTask(Runnable task) {
        super(task, null);
    }
}
