/*
 * Wraps a single request id that is sent between processes as a Parcelable. An instance is made
 * either by the builder or from a Parcel through CREATOR. The Parcel holds just that one string,
 * so writeToParcel and the Parcel constructor each handle it once.
 */
package com.amazon.prismaidl.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Contains all response context information, such as request Id.
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class ResponseContext implements Parcelable {

    /**
     * A unique id to identify the request
     */
    @Getter
    private String requestId;

    private ResponseContext(Parcel in) {
        // An id written as null by writeToParcel is read back as null.
        requestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
    }

    public static ResponseContextBuilder builder() {
        return new ResponseContextBuilder();
    }

    @Override
    public String toString() {
        // The id is wrapped in single quotes, so a null id prints as 'null'.
        return "ResponseContext{requestId='" + requestId + "'}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality needs the same exact class and an equal id, and two null ids count as equal.
        // hashCode uses the same single field, so it agrees with equals.
        if (o != null && getClass() == o.getClass()) {
            ResponseContext context = (ResponseContext) o;
            return Objects.equals(requestId, context.requestId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResponseContext> CREATOR = new Creator<ResponseContext>() {
        @Override
        public final ResponseContext createFromParcel(Parcel in) {
            return new ResponseContext(in);
        }

        @Override
        public final ResponseContext[] newArray(int size) {
            return new ResponseContext[size];
        }
    };

    public static class ResponseContextBuilder {
        private String requestId;

        public ResponseContextBuilder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        ResponseContextBuilder() {}

        public ResponseContext build() {
            // Unlike the response builders, build() here sets the one field directly, with no
            // shared base step.
            ResponseContext context = new ResponseContext();
            context.requestId = requestId;
            return context;
        }
    }
}
