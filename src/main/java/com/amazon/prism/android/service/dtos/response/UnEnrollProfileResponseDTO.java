package com.amazon.prism.android.service.dtos.response;

import com.amazon.org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnEnrollProfileResponseDTO extends BaseResponseDTO {
}
