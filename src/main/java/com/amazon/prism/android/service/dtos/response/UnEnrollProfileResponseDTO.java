/*
 * Carries only the base response fields, and unknown JSON properties are ignored on read.
 */
package com.amazon.prism.android.service.dtos.response;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnEnrollProfileResponseDTO extends BaseResponseDTO {
}
