/*
 * Carries the data for creating a profile: a name, a type, an avatar id and a map of custom
 * attributes. These sit on top of the proof, context and program name kept by BaseRequest, and the
 * whole request can travel across a Parcel. CreateProfileRequestBuilder stores its own fields;
 * BaseRequestBuilder.build calls internalBuild, which fills them and then calls commonBuild for
 * the base fields. On the wire the base part is written first by BaseRequest.writeToParcel and
 * read first by BaseRequest.readFromParcel. After it come the profile name, the type's constant
 * name, the avatar id and a counted run of attribute pairs, in that order.
 */
package com.amazon.prismaidl.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prismaidl.data.AbstractProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This class represents the required data for
 * the creation operation of a primary/secondary profile.
 */
public class CreateProfileRequest extends BaseRequest<CreateProfileRequest> implements Parcelable {
    private String profileName;
    /**
     * Parceled by its enum constant name, so it must be set before writeToParcel runs, since that
     * method calls name() on it.
     */
    private AbstractProfile.Type profileType;
    private String avatarId;
    /**
     * Values go through Parcel.writeValue, so each must be a type that method accepts, such as
     * String, Integer, Boolean or a Parcelable.
     */
    private Map<String, Object> customAttributes;

    /**
     * Create empty instance of the object - only to be used internally.
     */
    CreateProfileRequest() {
        // use builder
    }

    /**
     * Gets profile name
     * @return profile name
     */
    public String getProfileName() {
        return profileName;
    }

    /**
     * Gets profile type
     * @return profile type
     */
    public AbstractProfile.Type getProfileType() {
        return profileType;
    }

    /**
     * Gets avatar ID
     * @return avatar ID
     */
    public String getAvatarId() {
        return avatarId;
    }

    /**
     * Gets the custom attributes
     * @return custom attributes
     */
    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    // overridden methods from java.lang.Object

    @Override
    public String toString() {
        return "CreateProfileRequest{"
                + super.toString()
                + "profileName='" + profileName + '\''
                + ", profileType=" + profileType
                + ", avatarId='" + avatarId + '\''
                + ", customAttributes=" + customAttributes
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match rules out other BaseRequest subclasses here, before
        // BaseRequest.equals runs, since that method only checks instanceof.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final CreateProfileRequest that = (CreateProfileRequest) o;
        // profileType is an enum, so == compares it correctly, including when both sides are null.
        return Objects.equals(profileName, that.profileName)
                && profileType == that.profileType
                && Objects.equals(avatarId, that.avatarId)
                && Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode so the base fields checked by super.equals also feed the hash.
        return Objects.hash(super.hashCode(), profileName, profileType, avatarId, customAttributes);
    }

    // Parcelable items

    private CreateProfileRequest(final Parcel parcel) {
        // Reads proof, context and program name in the order BaseRequest.writeToParcel wrote them;
        // every read below follows that prefix.
        super.readFromParcel(parcel, this);
        this.profileName = parcel.readString();
        // valueOf needs the exact constant name that name() wrote; a name the reading side does
        // not know throws IllegalArgumentException.
        this.profileType = AbstractProfile.Type.valueOf(parcel.readString());
        this.avatarId = parcel.readString();

        // A new HashMap every time, so a request sent with null attributes arrives with an empty
        // map, just like one sent with an empty map.
        this.customAttributes = new HashMap<>();
        // The entry count written by writeToParcel; a count of 2, for example, drives two rounds
        // of key and value reads.
        final int assertionsSize = parcel.readInt();
        for (int i = 0; i < assertionsSize; i++) {
            final String key = parcel.readString();
            // Each value comes back as whatever type writeValue tagged it with when it was
            // written.
            final Object value = parcel.readValue(Object.class.getClassLoader());
            this.customAttributes.put(key, value);
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Base fields go first, so the Parcel constructor's super.readFromParcel call finds them
        // at the start of the stream.
        super.writeToParcel(dest, flags);
        dest.writeString(this.profileName);
        dest.writeString(this.profileType.name());
        dest.writeString(this.avatarId);

        // A null map is written as a count of 0, so the reader, which always reads a count, stays
        // aligned with the stream.
        if (this.customAttributes != null) {
            dest.writeInt(this.customAttributes.size());
            // The map's iteration order sets the order on the wire; the reader does not rely on
            // it, since it puts each pair into a HashMap.
            for (final Map.Entry<String, Object> entry : this.customAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static field; createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Creator<CreateProfileRequest> CREATOR = new Creator<CreateProfileRequest>() {
        @Override
        public CreateProfileRequest createFromParcel(final Parcel source) {
            return new CreateProfileRequest(source);
        }

        @Override
        public CreateProfileRequest[] newArray(final int size) {
            return new CreateProfileRequest[size];
        }
    };

    /**
     * The way to start a request, since the builder's constructor is package-private.
     */
    public static CreateProfileRequestBuilder builder() {
        return new CreateProfileRequestBuilder();
    }

    /**
     * Builder for CreateProfileRequest
     */
    @SuppressWarnings("PMD.ClassNamingShouldBeCamelRule")
    public static class CreateProfileRequestBuilder extends BaseRequestBuilder<CreateProfileRequestBuilder, CreateProfileRequest> {

        /**
         * These hold the profile values until internalBuild copies them over; proof, context and
         * program name live in BaseRequestBuilder instead.
         */
        private String profileName;
        private AbstractProfile.Type profileType;
        private String avatarId;
        private Map<String, Object> customAttributes;

        /**
         * Set profile name
         * @param profileName profile name
         * @return instance of CreateProfileRequestBuilder
         */
        public CreateProfileRequestBuilder profileName(final String profileName) {
            this.profileName = profileName;
            return this;
        }

        /**
         * Set profile type
         * @param profileType profile type
         * @return instance of CreateProfileRequestBuilder
         */
        public CreateProfileRequestBuilder profileType(final AbstractProfile.Type profileType) {
            this.profileType = profileType;
            return this;
        }

        /**
         * Set avatar id
         * @param avatarId avatar id
         * @return instance of CreateProfileRequestBuilder
         */
        public CreateProfileRequestBuilder avatarId(final String avatarId) {
            this.avatarId = avatarId;
            return this;
        }

        /**
         * Set custom attributes
         * @param customAttributes custom attributes
         * @return instance of CreateProfileRequestBuilder
         */
        public CreateProfileRequestBuilder customAttributes(final Map<String, Object> customAttributes) {
            // Keeps the caller's map itself, not a copy, so later changes to that map show in the
            // built request.
            this.customAttributes = customAttributes;
            return this;
        }

        CreateProfileRequestBuilder() {
            // do nothing
        }

        /**
         * Called by BaseRequestBuilder.build; it sets the profile fields first, then commonBuild
         * sets context, proof and program name on the same object.
         */
        @Override
        CreateProfileRequest internalBuild() {
            final CreateProfileRequest createProfileRequest = new CreateProfileRequest();
            createProfileRequest.avatarId = this.avatarId;
            createProfileRequest.customAttributes = this.customAttributes;
            createProfileRequest.profileName = this.profileName;
            createProfileRequest.profileType = this.profileType;

            commonBuild(createProfileRequest);
            return createProfileRequest;
        }
    }
}
