package com.amazon.prismaidl.responses;

import android.os.Parcel;

import com.amazon.prismaidl.exceptions.ProfileOperationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Base Response type. All response types extend from this.
 */
public abstract class BaseResponse<T extends BaseResponse> {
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
     */
    ProfileOperationException exception;

    public ResponseContext getContext() {
        return context;
    }

    public String getProgramName() {
        return programName;
    }

    public ProfileOperationException getException() {
        return exception;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Whether this response has an error or not
     */
    public boolean hasError() {
        // An error is defined only by a non-null exception; context, program name and attributes
        // do not affect the result.
        return exception != null;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "context=" + context +
                ", programName='" + programName + '\'' +
                ", customAttributes=" + customAttributes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseResponse)) return false;
        BaseResponse response = (BaseResponse) o;
        // Any of the four fields may be null, and null only equals null.
        return Objects.equals(context, response.context) &&
                Objects.equals(programName, response.programName) &&
                Objects.equals(exception, response.exception) &&
                Objects.equals(customAttributes, response.customAttributes);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal responses get equal hashes.
        return Objects.hash(context, programName, exception, customAttributes);
    }

    /**
     * Used by Parcelable deserialization
     * @param in Parcel to read values from
     * @param out Response to fill
     */
    void readFromParcel(Parcel in, T out) {
        // Reads in exactly the order writeToParcel writes: context, program name, exception, then
        // the size-prefixed attribute map.
        out.context = (ResponseContext) in.readValue(ResponseContext.class.getClassLoader());
        out.programName = in.readString();
        out.exception = (ProfileOperationException) in.readValue(ProfileOperationException.class.getClassLoader());
        // Always a fresh map. A response written with null attributes comes back with an empty map
        // instead.
        out.customAttributes = new HashMap<>();
        int customAttributesSize = in.readInt();
        for (int i = 0; i < customAttributesSize; i++) {
            String key = in.readString();
            Object value = in.readValue(Object.class.getClassLoader());
            out.customAttributes.put(key, value);
        }
    }
    /**
     * Subclasses call this first and then append their own fields. Their Parcel constructors must
     * read in that same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(context);
        dest.writeString(programName);
        dest.writeValue(exception);
        // A null map is sent as size 0, so the reader's loop runs zero times. Every value goes
        // through writeValue, so it must be a type Parcel can write.
        if (customAttributes == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(customAttributes.size());
            for (Map.Entry<String, Object> e : customAttributes.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeValue(e.getValue());
            }
        }
    }
}
