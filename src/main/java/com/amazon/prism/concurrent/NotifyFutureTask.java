/*
 * Wraps a Runnable so that running it completes this future: a normal return notifies the fixed
 * result, and any thrown Throwable becomes the failure.
 */
package com.amazon.prism.concurrent;

import java.util.concurrent.RunnableFuture;

/**
 * Implements a RunnableFuture that notifies when the task completes.
 */
public class NotifyFutureTask<V> extends NotifyFuture<V> implements RunnableFuture<V> {

    private final Runnable mTask;
    private final V mResult;

    public NotifyFutureTask(Runnable task, V result) {
        mTask = task;
        mResult = result;
    }

    @Override
    public void run() {
        try {
            mTask.run();
            // Reached only when the task returned without throwing.
            notify(mResult);
        } catch (Throwable e) {
            notifyFailure(e);
        }
    }

}
