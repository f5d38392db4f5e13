package com.amazon.prism.executors;

/**
 * Implements a {@link RetriableTask} that executes the method once after a delay.
 */
public abstract class SimpleTask implements RetriableTask {

    /**
     * The same delay is used for the first run and for every retry number.
     */
    private long mDelayMillis;

    public SimpleTask(long delayMillis) {
        mDelayMillis = delayMillis;
    }

    @Override
    public boolean execute() throws Exception {
        run();
        // Always reports success unless run throws.
        return true;
    }

    @Override
    public long getDelayMillis(int retry) {
        return mDelayMillis;
    }

    @Override
    public boolean canRetry(int retry) {
        // Never retried, so a failed run goes straight to the held task or to completion.
        return false;
    }

    public abstract void run();

}
