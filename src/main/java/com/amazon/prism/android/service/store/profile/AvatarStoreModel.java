package com.amazon.prism.android.service.store.profile;

import java.util.Map;

/**
 * JSON shape of one stored avatar. The getter and setter names give the JSON keys id, urlMap and
 * _lastUpdatedTS, so renaming them stops entries already stored from being read back.
 */
public class AvatarStoreModel {
    // package-private
    AvatarStoreModel() {
    }

    private String id;
    private Map<String, String> urlMap;
    private long _lastUpdatedTS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, String> getUrlMap() {
        return urlMap;
    }

    public void setUrlMap(Map<String, String> urlMap) {
        this.urlMap = urlMap;
    }

    public long get_lastUpdatedTS() {
        return _lastUpdatedTS;
    }

    public void set_lastUpdatedTS(long _lastUpdatedTS) {
        this._lastUpdatedTS = _lastUpdatedTS;
    }
}
