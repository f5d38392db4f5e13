/*
 * Records one program that a suggested profile is tied to: the program name, the role held, an
 * enrollment timestamp and whether the tie is active. Jackson fills it through the package-private
 * constructor and skips unknown properties. Only isActive can change later, through a
 * package-private setter.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuggestionContextDTO {
    private String programName;
    private String role;
    private Long enrollmentDate;
    /**
     * Keeps the JSON name isActive; otherwise the isActive()/setActive pair would map to active.
     */
    @JsonProperty("isActive")
    private boolean isActive;

    SuggestionContextDTO() {}

    public SuggestionContextDTO(String programName, String role, Long enrollmentDate, boolean isActive) {
        this.programName = programName;
        this.role = role;
        this.enrollmentDate = enrollmentDate;
        this.isActive = isActive;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRole() {
        return role;
    }

    public Long getEnrollmentDate() {
        return enrollmentDate;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Package-private, so only code in this package can change the flag after construction.
     */
    void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public String toString() {
        return "SuggestionContextDTO{" +
                "programName='" + programName + '\'' +
                ", role='" + role + '\'' +
                ", enrollmentDate=" + enrollmentDate +
                ", isActive=" + isActive +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // programName, role and enrollmentDate may be null on either side.
        SuggestionContextDTO that = (SuggestionContextDTO) o;
        // hashCode uses these same four fields, so equal contexts hash alike.
        return isActive == that.isActive &&
                Objects.equals(programName, that.programName) &&
                Objects.equals(role, that.role) &&
                Objects.equals(enrollmentDate, that.enrollmentDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(programName, role, enrollmentDate, isActive);
    }
}
