package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.Objects;

/**
 * Base DTO class which contains the common fields for requests.
 */
public class BaseRequestDTO {

    private AuthProof proof;
    private RequestContext context;
    private String programName;
    private String source;

    // Whether operations affected by this request should be forced to sync.
    private boolean shouldForceSync;

    /**
     * The no-argument constructor leaves every reference field null and shouldForceSync false.
     */
    public BaseRequestDTO() {
    }

    /**
     *
     * @param proof of authorization to perform actions
     * @param context containing additional devices details
     * @param programName of the calling PRISM client
     * @param source The identifier of the desired namespace.
     */
    public BaseRequestDTO(String source,
                          AuthProof proof,
                          RequestContext context,
                          String programName) {
        this.source = source;
        this.proof = proof;
        this.context = context;
        this.programName = programName;
        // Every constructed request starts with shouldForceSync false, and it is turned on only
        // through setShouldForceSync.
        this.shouldForceSync = false;
    }

    public AuthProof getProof() {
        return proof;
    }

    public RequestContext getContext() {
        return context;
    }

    public String getProgramName() {
        return programName;
    }

    public String getSource() {
        return source;
    }

    public boolean shouldForceSync() {
        return shouldForceSync;
    }

    public void setShouldForceSync(boolean forceSync) {
        this.shouldForceSync = forceSync;
    }

    @Override
    public String toString() {
        return "BaseRequestDTO{" +
                "proof=" + proof +
                ", context=" + context +
                ", programName='" + programName + '\'' +
                ", source='" + source + '\'' +
                ", shouldForceSync=" + shouldForceSync +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class match means a base instance never equals a subclass instance. Subclass
        // equals methods rely on this check when they call super.equals.
        if (o == null || getClass() != o.getClass()) return false;
        BaseRequestDTO that = (BaseRequestDTO) o;
        return shouldForceSync == that.shouldForceSync &&
                Objects.equals(proof, that.proof) &&
                Objects.equals(context, that.context) &&
                Objects.equals(programName, that.programName) &&
                Objects.equals(source, that.source);
    }

    @Override
    public int hashCode() {
        // The hash leaves out source, which equals still compares. Equal requests therefore still
        // hash alike, and requests differing only in source share a hash.
        return Objects.hash(proof, context, programName, shouldForceSync);
    }

}
