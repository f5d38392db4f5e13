package com.amazon.prism.executors;

import com.amazon.prism.backport.guava.Preconditions;

/**
 * Defaults: 500 ms initial delay, no retries, 15 s first retry delay, 60 s cap and a multiplier of
 * 2.
 */
public class RetriableTaskBuilder {

    private static final int DEFAULT_DELAY_MILLIS = 500;
    private static final int DEFAULT_RETRIES = 0;
    private static final int DEFAULT_RETRY_DELAY_MILLIS = 15000;
    private static final int DEFAULT_MAX_RETRY_DELAY_MILLIS = 60000;
    private static final float DEFAULT_RETRY_DELAY_MULTIPLIER = 2.0f;

    /**
     * Values are copied into each built task, so later builder changes do not affect tasks already
     * built.
     */
    private long mDelay = DEFAULT_DELAY_MILLIS;
    private int mMaxRetries = DEFAULT_RETRIES;
    private long mRetryDelay = DEFAULT_RETRY_DELAY_MILLIS;
    private long mMaxRetryDelay = DEFAULT_MAX_RETRY_DELAY_MILLIS;
    private float mRetryDelayMultiplier = DEFAULT_RETRY_DELAY_MULTIPLIER;

    /**
     * Specifies the amount of time to wait before running the task the first time.
     */
    public RetriableTaskBuilder withDelayMillis(long delayMillis) {
        mDelay = validateDelay(delayMillis);
        return this;
    }

    /**
     * Specifies the number of retries in the case of failure. If the task fails, then instead of
     * returning immediately, the executor will wait before retrying the task at a later time.
     * <p>
     * The initial run is not a retry.
     */
    public RetriableTaskBuilder withRetries(int retries) {
        Preconditions.checkArgument(retries >= 0, "Retries cannot be negative");
        mMaxRetries = retries;
        return this;
    }

    /**
     * Specifies the delay when retrying the task after a failure. 
     */
    public RetriableTaskBuilder withRetryDelayMillis(long delayMillis) {
        mRetryDelay = validateDelay(delayMillis);
        return this;
    }

    /**
     * Specifies the maximum delay for a retry after a failure. 
     */
    public RetriableTaskBuilder withMaxRetryDelayMillis(long delayMillis) {
        mMaxRetryDelay = validateDelay(delayMillis);
        return this;
    }

    /**
     * Specifies the multiplier to apply to the delay after each failure. 
     */
    public RetriableTaskBuilder withRetryDelayMultiplier(float multiplier) {
        // A multiplier below 1 makes later retries shorter than the first.
        Preconditions.checkArgument(multiplier > 0, "Multiplier must be positive");
        mRetryDelayMultiplier = multiplier;
        return this;
    }

    /**
     * Builds a retriable task for the given task.
     */
    public RetriableTask build(Task task) {
        Preconditions.checkNotNull(task, "Task must not be null");
        return new RetriableTaskImpl(this, task);
    }

    static class RetriableTaskImpl implements RetriableTask {

        private final Task mTask;
        private final long mDelay;
        private final int mMaxRetries;
        private final long mRetryDelay;
        private final long mMaxRetryDelay;
        private final float mRetryDelayMultiplier;

        RetriableTaskImpl(RetriableTaskBuilder builder, Task task) {
            mTask = task;
            mDelay = builder.mDelay;
            mMaxRetries = builder.mMaxRetries;
            mRetryDelay = builder.mRetryDelay;
            mMaxRetryDelay = builder.mMaxRetryDelay;
            mRetryDelayMultiplier = builder.mRetryDelayMultiplier;
        }

        @Override
        public long getDelayMillis(int retry) {
            if (retry <= 0) {
                return mDelay;
            }
            return getBackoffDelay(retry);
        }

        /**
         * With the defaults: retry 1 gives 15000, retry 2 gives 30000 (factor 2), retry 3 gives
         * 60000 (factor 4), and retry 4 gives 120000 capped to 60000. Growth is exponential in the retry
         * number.
         */
        private long getBackoffDelay(int retry) {
            // first retry waits for the retry delay, later retries scale it by multiplier^(retry - 1),
            // capped at the maximum retry delay
            int exp = retry - 1;
            float factor = exp <= 0 ? 1 : (float) Math.pow(mRetryDelayMultiplier, exp);
            // The float-to-long cast truncates and clamps at Long.MAX_VALUE before the cap is
            // applied.
            long delayMillis = (long) (mRetryDelay * factor);
            return Math.min(mMaxRetryDelay, delayMillis);
        }

        @Override
        public boolean canRetry(int retry) {
            // Retries are numbered from 1, so the default of 0 refuses the first retry.
            return retry <= mMaxRetries;
        }

        @Override
        public boolean execute() throws Exception {
            return mTask.execute();
        }

        @Override
        public String name() {
            return mTask.name();
        }
    }

    private long validateDelay(long delayMillis) {
        Preconditions.checkArgument(delayMillis >= 0, "Delay cannot be negative");
        return delayMillis;
    }
}
