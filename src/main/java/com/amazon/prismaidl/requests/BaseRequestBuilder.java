package com.amazon.prismaidl.requests;

/**
 * Sets the base values for the request builder.
 */
@SuppressWarnings("PMD.ClassNamingShouldBeCamelRule")
abstract class BaseRequestBuilder<S extends BaseRequestBuilder<S, T>, T extends BaseRequest> {
    AuthProof proof;
    RequestContext context;
    String programName;

    /**
     * Sets the proof in the request builder.
     * @param proof the value to set.
     * @return the builder.
     */
    public S proof(final AuthProof proof) {
        this.proof = proof;
        return self();
    }

    /**
     * Sets the context in the request builder.
     * @param context the value to set.
     * @return the builder.
     */
    public S context(final RequestContext context) {
        this.context = context;
        return self();
    }

    /**
     * Sets the program name in the request builder.
     * @param programName the value to set.
     * @return the builder.
     */
    public S programName(final String programName) {
        this.programName = programName;
        return self();
    }

    /**
     * Builds the T object.
     * @return the T object.
     */
    @SuppressWarnings("unchecked")
    public T build() {
        // CreateProfileRequestBuilder.internalBuild creates the object, sets its own fields, then
        // calls commonBuild to copy the shared ones.
        return internalBuild();
    }

    /**
     * Build the base part of the object in the top-level builder.
     * @param request the object to set the values on.
     */
    @SuppressWarnings("unchecked")
    public void commonBuild(final T request) {
        request.context = this.context;
        request.proof = this.proof;
        request.programName = this.programName;
    }

    // used to get the correct builder back
    @SuppressWarnings("unchecked")
    private S self() {
        // The unchecked cast holds as long as every subclass passes its own type as S.
        return (S) this;
    }

    // used to build the correct object
    abstract T internalBuild();
}
