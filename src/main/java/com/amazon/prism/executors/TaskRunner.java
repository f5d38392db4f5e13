/*
 * Runs a Task at most once and reports its state through a consumer: RUNNING before execute, then
 * COMPLETED, or FAILED on a false return or any throw. Both entry points go through one
 * synchronized method, so a scheduled run and a synchronous caller share a single execution, and
 * later callers get the stored outcome. runWithResult rethrows a stored Exception, while run
 * discards it.
 */
package com.amazon.prism.executors;

import com.amazon.prism.backport.guava.Preconditions;
import com.amazon.prism.backport.java.util.function.Consumer;

class TaskRunner implements Runnable {

    private final Task mTask;
    private final Consumer<BaseExecutor.ExecutionState> mConsumer;
    private BaseExecutor.ExecutionState mExecutionState = BaseExecutor.ExecutionState.PENDING;
    private Exception mException;

    TaskRunner(Task task, Consumer<BaseExecutor.ExecutionState> consumer) {
        Preconditions.checkNotNull(task, "Missing task");
        Preconditions.checkNotNull(consumer, "Missing consumer");
        mTask = task;
        mConsumer = consumer;
    }

    public boolean runWithResult() throws Exception {
        // For example, a task that returned false yields false with no exception; one that threw
        // an Exception has it rethrown here.
        boolean result = runSynchronized();
        Exception exception = mException;
        if (exception != null) {
            throw exception;
        }
        return result;
    }

    @Override
    public void run() {
        runSynchronized();
    }

    private synchronized boolean runSynchronized() {
        if (!hasRun()) {
            runTask();
        }

        // there is only one instance of this runner for any given task, so this synchronized method
        // guarantees that the task has only been executed once
        return didTaskComplete();
    }

    private boolean hasRun() {
        return mExecutionState != BaseExecutor.ExecutionState.PENDING;
    }

    private void runTask() {
        mExecutionState = BaseExecutor.ExecutionState.RUNNING;
        // Both reports are made while holding this runner's lock, so the consumer receives them in
        // order.
        mConsumer.accept(mExecutionState);

        try {
            taskFinished(mTask.execute());
        } catch (Exception e) {
            mException = e;
            mExecutionState = BaseExecutor.ExecutionState.FAILED;
        } catch (Throwable t) {
            mExecutionState = BaseExecutor.ExecutionState.FAILED;
            throw t;
        } finally {
            // guarantee that the task state is valid when the consumer is called
            mConsumer.accept(mExecutionState);
        }
    }

    private void taskFinished(boolean result) {
        mExecutionState = result ? BaseExecutor.ExecutionState.COMPLETED : BaseExecutor.ExecutionState.FAILED;
    }

    private boolean didTaskComplete() {
        return mExecutionState == BaseExecutor.ExecutionState.COMPLETED;
    }

}
