/*
 * Builds the header map sent with a service call by combining per-request values from a
 * BaseRequestDTO (source, request id, access token, optional auth client context) with device,
 * customer and app metadata held since construction. getDefaultHeaders creates a new map and
 * passes it through the private put helpers, each of which only writes its own keys into that map,
 * so calls share nothing but the three metadata objects.
 */
package com.amazon.prism.android.service.utils;

import com.amazon.prism.android.service.dtos.request.BaseRequestDTO;
import com.amazon.prism.android.service.metadata.PrismMetadata;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prism.metadata.DeviceMetadata;
import com.amazon.prismaidl.requests.AuthProof;

import java.util.HashMap;
import java.util.Map;

/**
 * Responsible for generating default headers for all
 * service calls.
 */
public class HeadersUtil {

  public static final String AUTH_CLIENT_CONTEXT_HEADER = "Prism-Auth-Client-Context";
  public static final String AUTH_TOKEN_HEADER = "x-amz-access-token";
  public static final String DEVICE_TYPE_HEADER = "x-amz-device-type";
  public static final String FIRE_OS_VERSION_HEADER = "x-amz-fireOS-version";
  public static final String MARKETPLACE_ID_HEADER = "x-amz-pfm";
  public static final String COR_HEADER = "x-amz-cor";
  public static final String OS_BUILD_HEADER = "x-amz-os-build";
  public static final String PRISM_APP_VERSION_HEADER = "Prism-App-Version";
  public static final String REQUEST_ID_HEADER = "Prism-Request-Id";
  public static final String SOURCE_HEADER = "Prism-source-client";

  /**
   * These three metadata objects are read through their getters on every getDefaultHeaders call
   * rather than copied into fields here.
   */
  private DeviceMetadata deviceMetadata;
  private CustomerMetadata customerMetadata;
  private PrismMetadata prismMetadata;

  public HeadersUtil(DeviceMetadata deviceMetadata,
                     CustomerMetadata customerMetadata,
                     PrismMetadata prismMetadata) {
    this.deviceMetadata = deviceMetadata;
    this.customerMetadata = customerMetadata;
    this.prismMetadata = prismMetadata;
  }

  /**
   * Returns a map of all the default headers given
   * a service request.
   *
   * @param requestDTO Base request
   * @return a map representing the default headers.
   */
  public Map<String, String> getDefaultHeaders(BaseRequestDTO requestDTO) {
    // A fresh map per call, so a caller can add or change headers without affecting any other
    // request's headers.
    Map<String, String> headerMap = new HashMap<String, String>();
    headerMap.put(SOURCE_HEADER, requestDTO.getSource());

    // The helpers write disjoint keys, so their order does not change the result; a request whose
    // context or proof is null makes the matching helper throw NullPointerException.
    putRequestIdHeader(headerMap, requestDTO);
    putAuthHeaders(headerMap, requestDTO);
    putDeviceHeaders(headerMap);
    putAppHeaders(headerMap);
    putCustomerHeaders(headerMap);
    return headerMap;
  }

  private void putRequestIdHeader(Map<String, String> headerMap, BaseRequestDTO requestDTO) {
    headerMap.put(REQUEST_ID_HEADER, requestDTO.getContext().getRequestId());
  }

  private void putAuthHeaders(Map<String, String> headerMap, BaseRequestDTO requestDTO) {
    AuthProof proof = requestDTO.getProof();
    // The access token is always put, even when it is null, since HashMap accepts null values.
    headerMap.put(AUTH_TOKEN_HEADER, proof.getAccessToken());

    // The client-context header is the only optional one: when absent it is left out of the map
    // rather than mapped to null.
    if (proof.getAuthClientContext() != null) {
      headerMap.put(AUTH_CLIENT_CONTEXT_HEADER, proof.getAuthClientContext());
    }
  }

  private void putDeviceHeaders(Map<String, String> headerMap) {
    headerMap.put(FIRE_OS_VERSION_HEADER, deviceMetadata.getFireosVersion());
    headerMap.put(DEVICE_TYPE_HEADER, deviceMetadata.getDeviceType());
  }

  private void putAppHeaders(Map<String, String> headerMap) {
    headerMap.put(PRISM_APP_VERSION_HEADER, prismMetadata.getVersion());
  }

  private void putCustomerHeaders(Map<String, String> headerMap) {
    // PFM and COR come from customer metadata, while device type and OS version come from device
    // metadata above.
    headerMap.put(MARKETPLACE_ID_HEADER, customerMetadata.getPFM());
    headerMap.put(COR_HEADER, customerMetadata.getCOR());
  }
}
