package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnore;

import java.util.Map;
import java.util.Objects;

/**
 * Base DTO class which contains the common fields for responses. Only customOutput comes from the
 * service JSON; the cache fields are set locally and are not read from or written to JSON.
 */
public class BaseResponseDTO {

    /**
     * Output of the service that is not further classified.
     */
    protected Map<String, Object> customOutput;

    @JsonIgnore
    private CacheContext cacheContext;

    // Whether this response was served from local storage rather than the service.
    @JsonIgnore
    private boolean cached;

    public BaseResponseDTO() {
    }

    public Map<String, Object> getCustomOutput() {
        return customOutput;
    }

    public CacheContext getCacheContext() {
        return cacheContext;
    }

    public void setCacheContext(CacheContext cacheContext) {
        this.cacheContext = cacheContext;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    @Override
    public String toString() {
        return "BaseResponseDTO{" +
                "customOutput=" + customOutput +
                ", cacheContext=" + cacheContext +
                ", cached=" + cached +
                '}';
    }

    /**
     * Requires the exact same class, so subclasses may cast after calling this. Only customOutput
     * is compared: a cached and a fresh response with the same content are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseResponseDTO that = (BaseResponseDTO) o;
        return Objects.equals(customOutput, that.customOutput);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(customOutput);
    }
}
