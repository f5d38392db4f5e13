package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Auth proof.
 */
public class AuthProof implements Parcelable {

    /**
     * All three fields may be null. equals and hashCode handle nulls, and a null string survives
     * the parcel round trip as null.
     */
    private String accessToken;
    private String customerDirectedId;
    private String authClientContext;

    /**
     * Create empty instance of the object - only to be used internally.
     */
    AuthProof() {
        // use builder
    }

    /**
     * Access token.
     * @return the access token.
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Customer directed id.
     * @return the customer directed id.
     */
    public String getCustomerDirectedId() {
        return customerDirectedId;
    }

    /**
     * Auth client context.
     * @return the auth client context.
     */
    public String getAuthClientContext() {
        return authClientContext;
    }

    /**
     * Creates a new builder for this object.
     * @return the builder.
     */
    public static AuthProofBuilder builder() {
        return new AuthProofBuilder();
    }

    // Parcelable items

    private AuthProof(final Parcel parcel) {
        // The parcel order is accessToken, authClientContext, customerDirectedId, which differs
        // from the field declaration order. Read and write must keep this same order, or the last
        // two values trade places.
        this.accessToken = parcel.readString();
        this.authClientContext = parcel.readString();
        this.customerDirectedId = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Must match the read order in the parcel constructor.
        dest.writeString(this.accessToken);
        dest.writeString(this.authClientContext);
        dest.writeString(this.customerDirectedId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthProof> CREATOR = new Creator<AuthProof>() {
        @Override
        public AuthProof createFromParcel(final Parcel source) {
            return new AuthProof(source);
        }

        @Override
        public AuthProof[] newArray(final int size) {
            return new AuthProof[size];
        }
    };


    // Overridden methods from java.lang.Object

    @Override
    public String toString() {
        return "AuthProof{"
                + "accessToken='" + accessToken + '\''
                + ", customerDirectedId='" + customerDirectedId + '\''
                + ", authClientContext='" + authClientContext + '\''
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AuthProof authProof = (AuthProof) o;
        // Objects.equals makes every comparison null-tolerant, so a partly filled proof compares
        // without error.
        return Objects.equals(accessToken, authProof.accessToken)
                && Objects.equals(customerDirectedId, authProof.customerDirectedId)
                && Objects.equals(authClientContext, authProof.authClientContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, customerDirectedId, authClientContext);
    }

    /**
     * AuthProofBuilder for the AuthProof object.
     */
    public static class AuthProofBuilder {
        private String accessToken;
        private String customerDirectedId;
        private String authClientContext;

        /**
         * Can only be created by the builder call.
         */
        AuthProofBuilder() {
            // do nothing
        }

        /**
         * Sets the access token.
         * @param accessToken the value to set.
         * @return the builder.
         */
        public AuthProofBuilder accessToken(final String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /**
         * Sets the customer directed id.
         * @param customerDirectedId the value to set.
         * @return the builder.
         */
        public AuthProofBuilder customerDirectedId(final String customerDirectedId) {
            this.customerDirectedId = customerDirectedId;
            return this;
        }

        /**
         * Sets the auth client context.
         * @param authClientContext the value to set.
         * @return the builder.
         */
        public AuthProofBuilder authClientContext(final String authClientContext) {
            this.authClientContext = authClientContext;
            return this;
        }

        /**
         * Build the AuthProof object.
         * @return the AuthProof object.
         */
        public AuthProof build() {
            // No field is checked. Unset values stay null.
            final AuthProof authProof = new AuthProof();

            authProof.accessToken = this.accessToken;
            authProof.customerDirectedId = this.customerDirectedId;
            authProof.authClientContext = this.authClientContext;

            return authProof;
        }
    }
}
