/*
 * Pairs a stored directed id string with the time it was last written, as PrismDirectedIdStore
 * returns it after parsing the stored JSON.
 */
package com.amazon.prism.android.service.store.profile;

public class GetPrismDirectedIdResponse {
    private String prismDirectedId;
    private long lastUpdatedTS;

    /**
     * Package-private, so code outside the package can only create instances through the Builder.
     */
    GetPrismDirectedIdResponse(String prismDirectedId, long lastUpdatedTS) {
        this.prismDirectedId = prismDirectedId;
        this.lastUpdatedTS = lastUpdatedTS;
    }

    public String getPrismDirectedId() {
        return prismDirectedId;
    }

    public long getLastUpdatedTS() {
        return lastUpdatedTS;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String prismDirectedId;
        private long lastUpdatedTS;

        public Builder setPrismDirectedId(String prismDirectedId) {
            this.prismDirectedId = prismDirectedId;
            return this;
        }
        public Builder setLastUpdatedTS(long lastUpdatedTS) {
            this.lastUpdatedTS = lastUpdatedTS;
            return this;
        }

        /**
         * Unset fields fall back to null and 0, and a timestamp of 0 here cannot be told apart
         * from a stored 0.
         */
        public GetPrismDirectedIdResponse build() {
            return new GetPrismDirectedIdResponse(prismDirectedId, lastUpdatedTS);
        }
    }
}
