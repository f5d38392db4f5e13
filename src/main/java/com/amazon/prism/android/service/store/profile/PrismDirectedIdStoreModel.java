package com.amazon.prism.android.service.store.profile;

/**
 * Serves as the JSON shape of one stored directed id; PrismDirectedIdStore writes it and reads it
 * back through the ObjectMapper.
 */
public class PrismDirectedIdStoreModel {
    // package-private
    PrismDirectedIdStoreModel() {
    }

    private String prismDirectedId;
    /**
     * Set from System.currentTimeMillis when PrismDirectedIdStore marshals an entry, and passed
     * back out as the lastUpdatedTS of GetPrismDirectedIdResponse on reads.
     */
    private long _lastUpdatedTS;

    public String getPrismDirectedId() {
        return prismDirectedId;
    }

    public void setPrismDirectedId(String prismDirectedId) {
        this.prismDirectedId = prismDirectedId;
    }

    public long get_lastUpdatedTS() {
        return _lastUpdatedTS;
    }

    public void set_lastUpdatedTS(long _lastUpdatedTS) {
        this._lastUpdatedTS = _lastUpdatedTS;
    }

    @Override
    public String toString() {
        return "PrismDirectedIdStoreModel{" +
                ", prismDirectedId=" + prismDirectedId +
                ", _lastUpdatedTS=" + _lastUpdatedTS +
                '}';
    }
}
