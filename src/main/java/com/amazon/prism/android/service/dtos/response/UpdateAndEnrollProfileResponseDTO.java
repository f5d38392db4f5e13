/*
 * Maps attribute names to the service error reported for each, for an update that also enrolls the
 * profile. Equality needs the same runtime class, matching base fields and equal maps. The maps
 * are compared by key-value pairs, so entry order does not matter. hashCode folds the base hash in
 * with the map.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.cloudservices.ServiceError;

import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateAndEnrollProfileResponseDTO extends BaseResponseDTO {
    private Map<String, ServiceError> errorsByAttribute;

    /**
     * Leaves the map null, and getErrorsByAttribute then returns null.
     */
    public UpdateAndEnrollProfileResponseDTO() {
        super();
    }

    public UpdateAndEnrollProfileResponseDTO(final Map<String, ServiceError> errorsByAttribute) {
        this.errorsByAttribute = errorsByAttribute;
    }

    /**
     * Returns the stored map itself, not a copy held apart from this object.
     */
    public Map<String, ServiceError> getErrorsByAttribute() {
        return errorsByAttribute;
    }

    @Override
    public String toString() {
        // customOutput is inherited from the base class and is printed next to the map.
        return "UpdateAndEnrollProfileResponseDTO{" +
                "errorsByAttribute=" + errorsByAttribute +
                ", customOutput=" + customOutput +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) {
            return false;
        }
        final UpdateAndEnrollProfileResponseDTO that = (UpdateAndEnrollProfileResponseDTO) o;
        return Objects.equals(errorsByAttribute, that.errorsByAttribute);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), errorsByAttribute);
    }
}
