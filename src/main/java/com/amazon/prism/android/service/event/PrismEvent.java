/*
 * Value object for one event, built either by Jackson deserialization through the no-argument
 * constructor (which ignores unknown JSON properties) or by one of two constructors. It carries
 * the event type, profile id, program names, message id, two publish timestamps, and optionally a
 * profile type and creator. Equality and hashing cover all eight fields, so two events match only
 * when every field matches.
 */
package com.amazon.prism.android.service.event;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.ProfileTypeDTO;

import java.util.List;
import java.util.Objects;

/**
 * This object describes an event that occurred.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrismEvent {

    private EventType eventType;
    private String profileId;
    /**
     * Kept and returned as the same list reference passed to the constructor, so later changes to
     * that list by the caller show through here and in equals.
     */
    private List<String> programNames;
    private String messageId;
    /**
     * Boxed Long, so a missing timestamp stays null instead of becoming 0; equals and hashCode
     * handle null through Objects.
     */
    private Long sourcePublishTimestamp;
    private Long s2dmPublishTimestamp;
    private ProfileTypeDTO profileType;
    private String createdBy;

    PrismEvent(){
        // used for deserialization
    }

    /**
     * Leaves profileType and createdBy null; the longer constructor delegates here and then sets
     * them.
     */
    public PrismEvent(EventType eventType,
                      String profileId,
                      List<String> programNames,
                      String messageId,
                      Long sourcePublishTimestamp,
                      Long s2dmPublishTimestamp){
        this.eventType = eventType;
        this.profileId = profileId;
        this.programNames = programNames;
        this.messageId = messageId;
        this.sourcePublishTimestamp = sourcePublishTimestamp;
        this.s2dmPublishTimestamp = s2dmPublishTimestamp;
    }

    public PrismEvent(EventType eventType,
                      String profileId,
                      List<String> programNames,
                      String messageId,
                      Long sourcePublishTimestamp,
                      Long s2dmPublishTimestamp,
                      ProfileTypeDTO profileType,
                      String createdBy){
        this(eventType, profileId, programNames, messageId, sourcePublishTimestamp, s2dmPublishTimestamp);
        this.profileType = profileType;
        this.createdBy = createdBy;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getProfileId() {
        return profileId;
    }

    public List<String> getProgramNames() {
        return programNames;
    }

    public String getMessageId() {
        return messageId;
    }

    public Long getSourcePublishTimestamp() {
        return sourcePublishTimestamp;
    }

    public Long getS2dmPublishTimestamp() {
        return s2dmPublishTimestamp;
    }

    public ProfileTypeDTO getProfileType() {
        return profileType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Timestamps are printed in quotes as if they were strings, and null fields print as null.
     */
    @Override
    public String toString() {
        return "PrismEvent{" +
                "eventType=" + eventType +
                ", profileId='" + profileId + '\'' +
                ", programNames=" + programNames +
                ", messageId='" + messageId + '\'' +
                ", sourcePublishTimestamp='" + sourcePublishTimestamp + '\'' +
                ", s2dmPublishTimestamp='" + s2dmPublishTimestamp + '\'' +
                ", profileType=" + profileType +
                ", createdBy='" + createdBy + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain PrismEvent,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;

        PrismEvent that = (PrismEvent) o;

        // The enum is compared with ==, which also works when either side is null. programNames
        // uses List.equals, so the same names in a different order make two events unequal.
        return eventType == that.eventType &&
                Objects.equals(profileId, that.profileId) &&
                Objects.equals(programNames, that.programNames) &&
                Objects.equals(messageId, that.messageId) &&
                Objects.equals(sourcePublishTimestamp, that.sourcePublishTimestamp) &&
                Objects.equals(s2dmPublishTimestamp, that.s2dmPublishTimestamp) &&
                Objects.equals(profileType, that.profileType) &&
                Objects.equals(createdBy, that.createdBy);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal events always give equal
        // hash codes.
        return Objects.hash(eventType, profileId, programNames, messageId, sourcePublishTimestamp, s2dmPublishTimestamp, profileType, createdBy);
    }
}
