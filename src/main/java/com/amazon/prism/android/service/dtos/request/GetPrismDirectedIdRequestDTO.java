package com.amazon.prism.android.service.dtos.request;

import com.amazon.prism.android.service.dtos.data.PrismDirectedIdInputMembersDTO;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

import java.util.List;
import java.util.Objects;

/**
 * Asks for the PRISM directed ids of the given profile id and client id pairs. The list is sent
 * as prismDirectedIdInput next to the common request fields.
 */
public class GetPrismDirectedIdRequestDTO extends BaseRequestDTO {

    private List<PrismDirectedIdInputMembersDTO> prismDirectedIdInput;

    /**
     * @param source               The identifier of the desired namespace.
     * @param proof                of authorization to perform actions
     * @param context              containing additional devices details
     * @param programName          of the calling PRISM client
     * @param prismDirectedIdInput the profile id and client id pairs to look up
     */
    public GetPrismDirectedIdRequestDTO(String source,
                                        AuthProof proof,
                                        RequestContext context,
                                        String programName,
                                        List<PrismDirectedIdInputMembersDTO> prismDirectedIdInput) {
        super(source, proof, context, programName);
        this.prismDirectedIdInput = prismDirectedIdInput;
    }

    public List<PrismDirectedIdInputMembersDTO> getPrismDirectedIdInput() {
        return prismDirectedIdInput;
    }

    @Override
    public String toString() {
        return "GetPrismDirectedIdRequestDTO{" +
                super.toString() +
                ", prismDirectedIdInput=" + prismDirectedIdInput +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Base equals rejects null and other classes before the cast below.
        if (!super.equals(o)) {
            return false;
        }
        GetPrismDirectedIdRequestDTO that = (GetPrismDirectedIdRequestDTO) o;
        return Objects.equals(prismDirectedIdInput, that.prismDirectedIdInput);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), prismDirectedIdInput);
    }
}
