/*
 * Wraps the list of directed-id output members returned by the service. Equality requires the base
 * fields to match and the two lists to be equal in order and content, with null lists equal to
 * each other. hashCode folds the base hash together with the list.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import com.amazon.prism.android.service.dtos.data.PrismDirectedIdOutputMembersDTO;

import java.util.List;
import java.util.Objects;

/**
 * Unknown JSON properties are ignored when reading this response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPrismDirectedIdResponseDTO extends BaseResponseDTO {
    private List<PrismDirectedIdOutputMembersDTO> prismDirectedIdOutput;

    public GetPrismDirectedIdResponseDTO() {
        super();
    }

    public GetPrismDirectedIdResponseDTO(final List<PrismDirectedIdOutputMembersDTO> prismDirectedIdOutput) {
        this.prismDirectedIdOutput = prismDirectedIdOutput;
    }

    public List<PrismDirectedIdOutputMembersDTO> getPrismDirectedIdOutput() {
        return prismDirectedIdOutput;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!super.equals(o)) {
            return false;
        }
        GetPrismDirectedIdResponseDTO that = (GetPrismDirectedIdResponseDTO) o;
        return Objects.equals(prismDirectedIdOutput, that.prismDirectedIdOutput);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), prismDirectedIdOutput);
    }

    /**
     * The string names only the output list, and base response fields are not included.
     */
    @Override
    public String toString() {
        return "GetPrismDirectedIdResponse{" +
                "prismDirectedIdOutput=" + prismDirectedIdOutput +
                '}';
    }
}
