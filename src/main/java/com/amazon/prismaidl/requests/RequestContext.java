/*
 * Wraps a single request id string so it can be passed through a Parcel. Outside this package it
 * is created only through the builder, which copies the id into a new instance. writeToParcel and
 * the private Parcel constructor move that one string. equals and hashCode depend on it alone.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RequestContext implements Parcelable{
    private String requestId;

    /**
     * Used only by CREATOR. It reads back the single string that writeToParcel writes, and a null
     * id stays null.
     */
    private RequestContext(Parcel in) {
        requestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestId);
    }

    /**
     * Package-private, so outside the package the builder is the only way to construct one.
     */
    RequestContext() {}

    public static RequestContextBuilder builder() {
        return new RequestContextBuilder();
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "RequestContext{" +
                "requestId='" + requestId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof instead of a class comparison, so a subclass instance with the same id
        // compares equal. A null argument fails the check and returns false.
        if (!(o instanceof RequestContext)) return false;
        RequestContext that = (RequestContext) o;
        return Objects.equals(requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class RequestContextBuilder {
        private String requestId;

        RequestContextBuilder() {}

        public RequestContextBuilder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Each call returns a new context holding the builder's current id, which is null if
         * requestId was never set.
         */
        public RequestContext build() {
            RequestContext context = new RequestContext();
            context.requestId = this.requestId;
            return context;
        }
    }

    /**
     * Parcelable factory that delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<RequestContext> CREATOR
            = new Parcelable.Creator<RequestContext>() {
        public RequestContext createFromParcel(Parcel in) {
            return new RequestContext(in);
        }

        public RequestContext[] newArray(int size) {
            return new RequestContext[size];
        }
    };
}
