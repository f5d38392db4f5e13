/*
 * Maps attribute names to the service error for each attribute of a profile update. equals
 * requires the same runtime class, equal base fields and maps holding the same key-value pairs in
 * any order. hashCode folds in the base hash so equal objects hash alike.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.cloudservices.ServiceError;

import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateProfileResponseDTO extends BaseResponseDTO {
    private Map<String, ServiceError> errorsByAttribute;

    /**
     * This constructor is package-private and leaves the map null.
     */
    UpdateProfileResponseDTO() {
        super();
    }

    public UpdateProfileResponseDTO(final Map<String, ServiceError> errorsByAttribute) {
        this.errorsByAttribute = errorsByAttribute;
    }

    /**
     * Returns the stored map itself, so edits made through it change this response.
     */
    public Map<String, ServiceError> getErrorsByAttribute() {
        return errorsByAttribute;
    }

    @Override
    public String toString() {
        // customOutput is a field inherited from the base class.
        return "UpdateProfileResponseDTO{" +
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
        final UpdateProfileResponseDTO that = (UpdateProfileResponseDTO) o;
        return Objects.equals(errorsByAttribute, that.errorsByAttribute);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), errorsByAttribute);
    }
}
