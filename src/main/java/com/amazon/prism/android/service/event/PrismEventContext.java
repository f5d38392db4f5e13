/*
 * Carries the details of one raised event: which event and program, an optional profile and
 * message, auth proof, source, profile metadata and up to three timestamps. It is built through
 * PrismEventContextBuilder, which rejects a context without eventType, programName or source, and
 * it can be sent across processes as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because the reader relies on position alone. equals and
 * hashCode cover the same twelve fields, so contexts can be compared or used as keys.
 */
package com.amazon.prism.android.service.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;
import com.amazon.prismaidl.requests.AuthProof;

import java.util.Objects;

/**
 * Event Context holds information regarding a raised event
 * The context is passed on to all Prism Event Executors
 */
public class PrismEventContext implements Parcelable {

    /**
     * Type of event raised
     */
    private EventType eventType;

    /**
     * Profile Id associated with the event
     * Not always present
     */
    private String profileId;

    /**
     * Customer program under which event is raised
     * Always present
     */
    private String programName;

    /**
     * Id to trace the message raising the event
     * Not always present
     */
    private String messageId;

    /**
     * Proof of action performed during event creation
     * Not always present
     */
    private AuthProof authProof;

    /**
     * Application identifier
     */
    private String source;

    /**
     * ProfileType of the profile.
     * Not always present
     */
    private ProfileTypeDTO profileType;

    /**
     * CreatedBy information of the profile.
     * Not always present
     */
    private String createdBy;

    /**
     * Marks whether the event was raised locally by Prism as opposed to received via S2DM message
     */
    private boolean isLocalEvent;

    /**
     * the time when the event was published by its source.
     * Not available for all events
     */
    private Long sourcePublishTimestamp;

    /**
     * the time when the event was published to S2DM.
     * Not available for all events
     */
    private Long s2dmPublishTimestamp;

    /**
     * the time when the event was received in device.
     */
    private Long eventReceiveTimestamp;

    /**
     * A context is made here only by build(), which checks the required fields first and then
     * assigns every field directly.
     */
    private PrismEventContext() {
    }

    /**
     * eventType, profileId, programName and messageId have getters only, so they stay as built.
     * The other fields also have setters and can change after build(), and build() checks source
     * only at build time.
     */
    public EventType getEventType() {
        return eventType;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getMessageId() {
        return messageId;
    }

    public AuthProof getAuthProof() {
        return authProof;
    }

    public void setAuthProof(AuthProof authProof) {
        this.authProof = authProof;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ProfileTypeDTO getProfileType() {
        return profileType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setProfileType(ProfileTypeDTO profileType) {
        this.profileType = profileType;
    }

    public boolean isLocalEvent() {
        return isLocalEvent;
    }

    public void setLocalEvent(boolean localEvent) {
        isLocalEvent = localEvent;
    }

    public Long getSourcePublishTimestamp() {
        return sourcePublishTimestamp;
    }

    public void setSourcePublishTimestamp(Long sourcePublishTimestamp) {
        this.sourcePublishTimestamp = sourcePublishTimestamp;
    }

    public Long getS2dmPublishTimestamp() {
        return s2dmPublishTimestamp;
    }

    public void setS2dmPublishTimestamp(Long s2dmPublishTimestamp) {
        this.s2dmPublishTimestamp = s2dmPublishTimestamp;
    }

    public Long getEventReceiveTimestamp() {
        return eventReceiveTimestamp;
    }

    public void setEventReceiveTimestamp(Long eventReceiveTimestamp) {
        this.eventReceiveTimestamp = eventReceiveTimestamp;
    }

    /**
     * Prints every field. A null string field prints as the text null inside the quotes, so
     * profileId shows as profileId='null'.
     */
    @Override
    public String toString() {
        return "PrismEventContext{" +
                "eventType=" + eventType +
                ", profileId='" + profileId + '\'' +
                ", programName='" + programName + '\'' +
                ", messageId='" + messageId + '\'' +
                ", authProof=" + authProof +
                ", source='" + source + '\'' +
                ", profileType=" + profileType +
                ", createdBy='" + createdBy + '\'' +
                ", isLocalEvent=" + isLocalEvent +
                "', sourcePublishTimestamp='" + sourcePublishTimestamp +
                "', s2dmPublishTimestamp='" + s2dmPublishTimestamp +
                "', eventReceiveTimestamp='" + eventReceiveTimestamp + '}';
    }

    /**
     * Compares all twelve fields. eventType is an enum and is compared with ==. Objects.equals
     * treats two nulls as equal, so two contexts that both lack a messageId can still match. The
     * getClass check means an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrismEventContext that = (PrismEventContext) o;
        return isLocalEvent == that.isLocalEvent &&
                eventType == that.eventType &&
                Objects.equals(profileId, that.profileId) &&
                Objects.equals(programName, that.programName) &&
                Objects.equals(messageId, that.messageId) &&
                Objects.equals(authProof, that.authProof) &&
                Objects.equals(profileType, that.profileType) &&
                Objects.equals(source, that.source) &&
                Objects.equals(createdBy, that.createdBy) &&
                Objects.equals(sourcePublishTimestamp, that.sourcePublishTimestamp) &&
                Objects.equals(s2dmPublishTimestamp, that.s2dmPublishTimestamp) &&
                Objects.equals(eventReceiveTimestamp, that.eventReceiveTimestamp);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal contexts give equal hashes. A
     * field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(eventType,
                profileId,
                programName,
                messageId,
                authProof,
                source,
                profileType,
                createdBy,
                isLocalEvent,
                sourcePublishTimestamp,
                s2dmPublishTimestamp,
                eventReceiveTimestamp);
    }

    /**
     * Builder
     */
    static public class PrismEventContextBuilder {
        /**
         * These mirror the context's fields. Until a setter is called they stay null, or false for
         * isLocalEvent. Each setter returns this, so calls can be chained in any order.
         */
        private EventType eventType;
        private String profileId;
        private String programName;
        private String messageId;
        private AuthProof authProof;
        private String source;
        private ProfileTypeDTO profileType;
        private String createdBy;
        private boolean isLocalEvent;
        private Long sourcePublishTimestamp;
        private Long s2dmPublishTimestamp;
        private Long eventReceiveTimestamp;

        public PrismEventContextBuilder eventType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public PrismEventContextBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public PrismEventContextBuilder programName(String programName) {
            this.programName = programName;
            return this;
        }

        public PrismEventContextBuilder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public PrismEventContextBuilder authProof(AuthProof authProof) {
            this.authProof = authProof;
            return this;
        }

        public PrismEventContextBuilder source(String source) {
            this.source = source;
            return this;
        }

        public PrismEventContextBuilder profileType(ProfileTypeDTO profileType) {
            this.profileType = profileType;
            return this;
        }

        public PrismEventContextBuilder createdBy(String createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        /**
         * If this is never called, the built context reports isLocalEvent as false.
         */
        public PrismEventContextBuilder localEvent(boolean isLocalEvent) {
            this.isLocalEvent = isLocalEvent;
            return this;
        }

        public PrismEventContextBuilder sourcePublishTimestamp(Long sourcePublishTimestamp) {
            this.sourcePublishTimestamp = sourcePublishTimestamp;
            return this;
        }

        public PrismEventContextBuilder s2dmPublishTimestamp(Long s2dmPublishTimestamp) {
            this.s2dmPublishTimestamp = s2dmPublishTimestamp;
            return this;
        }

        public PrismEventContextBuilder eventReceiveTimestamp(Long eventReceiveTimestamp) {
            this.eventReceiveTimestamp = eventReceiveTimestamp;
            return this;
        }

        /**
         * Fails fast before creating anything. For example, a builder given eventType and
         * programName but no source throws IllegalArgumentException, and the message shows
         * source=null.
         */
        public PrismEventContext build() {
            if (!isValidContext()) {
                throw new IllegalArgumentException("Missing event fields. Expected eventType, programName " +
                        "and source but received, " +
                        "eventType=" + eventType + ", " +
                        "programName=" + programName + ", " +
                        "source=" + source);
            }
            // Every call creates a new instance, so one builder can produce several contexts.
            // Object fields such as authProof are shared by reference, not cloned.
            PrismEventContext eventContext = new PrismEventContext();
            eventContext.eventType = eventType;
            eventContext.profileId = profileId;
            eventContext.programName = programName;
            eventContext.source = source;
            eventContext.messageId = messageId;
            eventContext.authProof = authProof;
            eventContext.profileType = profileType;
            eventContext.createdBy = createdBy;
            eventContext.isLocalEvent = isLocalEvent;
            eventContext.sourcePublishTimestamp = sourcePublishTimestamp;
            eventContext.s2dmPublishTimestamp = s2dmPublishTimestamp;
            eventContext.eventReceiveTimestamp = eventReceiveTimestamp;
            return eventContext;
        }

        /**
         * Only checks for null, so an empty programName or source still passes.
         */
        private boolean isValidContext() {
            return eventType != null && programName != null && source != null;
        }
    }

    /**
     * Returns 0 because no flagged special contents, such as file descriptors, are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor. eventType is
     * written as its enum name. It is never null on instances from build() or from a parcel,
     * because there is no setter for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType.name());
        dest.writeString(profileId);
        dest.writeString(programName);
        dest.writeString(messageId);
        // writeValue stores a type tag before the value, so readValue can rebuild the object or a
        // null.
        dest.writeValue(authProof);
        dest.writeString(source);
        dest.writeValue(profileType);
        dest.writeString(createdBy);
        dest.writeInt(isLocalEvent ? 1 : 0);
        // Nullable timestamps go through writeOptionalLong so that null can be told apart from any
        // real long value.
        writeOptionalLong(dest, sourcePublishTimestamp);
        writeOptionalLong(dest, s2dmPublishTimestamp);
        writeOptionalLong(dest, eventReceiveTimestamp);

    }

    /**
     * Writes a presence flag followed by the value only when there is one. For example, null
     * writes just 0, and 1700L writes 1 and then 1700.
     */
    private static void writeOptionalLong(Parcel destination, Long value) {
        if (value == null) {
            destination.writeInt(0);
        } else {
            destination.writeInt(1);
            destination.writeLong(value);
        }
    }

    /**
     * Android uses this to rebuild contexts from a parcel. createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PrismEventContext> CREATOR = new Parcelable.Creator<PrismEventContext>() {
        @Override
        public PrismEventContext createFromParcel(Parcel source) {
            return new PrismEventContext(source);
        }

        @Override
        public PrismEventContext[] newArray(int size) {
            return new PrismEventContext[size];
        }
    };

    protected PrismEventContext(Parcel source) {
        // valueOf turns the written name back into the constant and throws
        // IllegalArgumentException if the name is unknown.
        this.eventType = EventType.valueOf(source.readString());
        this.profileId = source.readString();
        this.programName = source.readString();
        this.messageId = source.readString();
        // The class loader of AuthProof is passed so that readValue can find the class when it
        // unmarshals a Parcelable value.
        this.authProof = (AuthProof) source.readValue(AuthProof.class.getClassLoader());
        this.source = source.readString();
        this.profileType = (ProfileTypeDTO) source.readValue(ProfileTypeDTO.class.getClassLoader());
        this.createdBy = source.readString();
        this.isLocalEvent = source.readByte() != 0;
        // Reads the flag that writeOptionalLong wrote. A flag of 0 gives null and nothing more is
        // read, and any other value is followed by the long.
        this.sourcePublishTimestamp = source.readInt() == 0 ? null : source.readLong();
        this.s2dmPublishTimestamp = source.readInt() == 0 ? null : source.readLong();
        this.eventReceiveTimestamp = source.readInt() == 0 ? null : source.readLong();
    }
}
