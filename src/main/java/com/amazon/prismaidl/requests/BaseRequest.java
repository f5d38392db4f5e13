package com.amazon.prismaidl.requests;

import android.os.Parcel;

import java.util.Objects;

/**
 * The base profile request.
 */
public abstract class BaseRequest<T extends BaseRequest> {

    /**
     * Package-private so the builders and subclass parcel constructors in this package can set
     * them directly.
     */
    AuthProof proof;
    RequestContext context;
    String programName;

    /**
     * Gets the AuthProof instance.
     * @return the instance.
     */
    public AuthProof getProof() {
        return proof;
    }

    /**
     * Gets the RequestContext instance.
     * @return the instance.
     */
    public RequestContext getContext() {
        return context;
    }

    /**
     * Gets the name of the program being processed.
     * @return the program name.
     */
    public String getProgramName() {
        return programName;
    }

    // Overridden methods from java.lang.Object

    @Override
    public String toString() {
        return "proof=" + proof
                + ", context=" + context
                + ", programName='" + programName + '\''
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts any subclass. Subclass equals methods check getClass before calling
        // this.
        if (!(o instanceof BaseRequest)) {
            return false;
        }
        final BaseRequest<?> that = (BaseRequest<?>) o;
        return Objects.equals(proof, that.proof)
                && Objects.equals(context, that.context)
                && Objects.equals(programName, that.programName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(proof, context, programName);
    }

    // Parcelable items

    void readFromParcel(final Parcel parcel, final T baseRequest) {
        // Subclass parcel constructors call this first, because subclass writeToParcel calls the
        // base writer first. Each class loader lets readValue find the matching CREATOR.
        baseRequest.proof = (AuthProof) parcel.readValue(AuthProof.class.getClassLoader());
        baseRequest.context = (RequestContext) parcel.readValue(RequestContext.class.getClassLoader());
        baseRequest.programName = parcel.readString();
    }

    /**
     * Writes the request contents to be parceled.
     * @param dest the data store for the class.
     * @param flags flags.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue writes a type tag before each object, so a null proof or context reads back
        // as null.
        dest.writeValue(this.proof);
        dest.writeValue(this.context);
        dest.writeString(this.programName);
    }
}
