package com.amazon.prism.android.service.dtos.response;

/**
 * Cache context of a PRISM response: whether the cache is dirty and the time of the last update.
 */
public class CacheContext {

    /**
     * Defaults to false when built through a Builder whose setDirty was never called.
     */
    private boolean dirty;
    private long lastUpdateTS;

    /**
     * Package-private, so code outside this package creates instances through builder().
     */
    CacheContext(boolean dirty, long lastUpdateTS) {
        this.dirty = dirty;
        this.lastUpdateTS = lastUpdateTS;
    }

    /**
     * @return True if the cache is dirty
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * @return Return the last update time
     */
    public long getLastUpdateTS() {
        return lastUpdateTS;
    }

    public static Builder builder() {
        return new CacheContext.Builder();
    }

    @Override
    public String toString() {
        return "CacheContext{" +
                "dirty=" + dirty +
                ", lastUpdateTS=" + lastUpdateTS +
                '}';
    }

    /**
     * Unset fields keep their Java defaults, so an empty builder yields dirty=false and
     * lastUpdateTS=0.
     */
    public static class Builder {
        private boolean dirty;
        private long lastUpdateTS;

        public CacheContext.Builder setDirty(boolean dirty) {
            this.dirty = dirty;
            return this;
        }
        public CacheContext.Builder setLastUpdateTS(long lastUpdateTS) {
            this.lastUpdateTS = lastUpdateTS;
            return this;
        }

        /**
         * Each call returns a new instance from the current values, so one builder can produce
         * several contexts.
         */
        public CacheContext build() {
            return new CacheContext(dirty,lastUpdateTS);
        }


    }
}
