package com.amazon.prismaidl.responses;

import com.amazon.prismaidl.exceptions.ProfileOperationException;

import java.util.Map;

/**
 * Builder for {@link BaseResponse}
 */
public abstract class BaseResponseBuilder<S extends BaseResponseBuilder<S, T>, T extends BaseResponse> {
    /**
     * Response context
     */
    ResponseContext context;
    /**
     * Program name that was used to make this response
     */
    String programName;
    /**
     * Attributes that were not further classified.
     */
    Map<String, Object> customAttributes;

    /**
     * Exception (if any)
     * @param exception Exception
     * @return this builder
     */
    public S exception(ProfileOperationException exception) {
        // Returns self() so chained calls keep the concrete builder type.
        this.exception = exception;
        return self();
    }

    /**
     * Exception (if any)
     */
    ProfileOperationException exception;

    /**
     * Response context
     *
     * @param context Response context
     * @return this builder
     */
    public S context(ResponseContext context) {
        this.context = context;
        return self();
    }

    /**
     * Program name that was used to make this response
     *
     * @param programName Program name
     * @return this builder
     */
    public S programName(String programName) {
        this.programName = programName;
        return self();
    }

    /**
     * Attributes that were not further classified.
     */
    public S customAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = customAttributes;
        return self();
    }

    /**
     * Each subclass sets its own fields in internalBuild and then calls commonBuild for the shared
     * ones.
     */
    public T build() {
        return this.internalBuild();
    }

    abstract T internalBuild();

    void commonBuild(T out) {
        // Copies references only. The map given to customAttributes is shared with the built
        // response, not copied.
        out.exception = this.exception;
        out.context = this.context;
        out.programName = this.programName;
        out.customAttributes = this.customAttributes;
    }

    private S self() {
        // Unchecked cast. It holds only when each subclass passes its own type as S.
        return (S)this;
    }
}
