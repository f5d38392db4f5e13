package com.amazon.prism.android.service.dtos.request;

import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.RequestContext;

/**
 * Lists the profiles enrolled for the program. It carries only the common request fields, and the
 * call sends no body: the customer is known by the proof token.
 */
public class ListEnrolledProfilesRequestDTO extends BaseRequestDTO {

    /**
     * @param source       The identifier of the desired namespace.
     * @param proof        of authorization to perform actions
     * @param context      containing additional devices details
     * @param programName  of the calling PRISM client
     */
    public ListEnrolledProfilesRequestDTO(String source,
                                          AuthProof proof,
                                          RequestContext context,
                                          String programName) {
        super(source, proof, context, programName);
    }

    @Override
    public String toString() {
        return "ListEnrolledProfilesRequestDTO{" +
                super.toString() +
                '}';
    }
}
