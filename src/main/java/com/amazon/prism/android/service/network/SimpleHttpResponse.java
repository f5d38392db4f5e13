package com.amazon.prism.android.service.network;

import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.dtos.response.BaseResponseDTO;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A convenient wrapper for okhttp3 response.
 */
public final class SimpleHttpResponse {
    /**
     * ResponseBody.string() consumes the body, so at most one parse method can read it per
     * response.
     */
    private final Response response;
    private final ObjectMapper objectMapper;

    public SimpleHttpResponse(Response response, ObjectMapper objectMapper) {
        this.response = response;
        this.objectMapper = objectMapper;
    }

    /**
     * @return true if the response has succeeded.
     * @see okhttp3.Response#isSuccessful()
     */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /**
     * @return http status code.
     *
     * @see okhttp3.Response#code()
     */
    public int getCode() {
        return response.code();
    }

    /**
     * Check if the http response has body.
     * @return true if the http response has body, otherwise false.
     */
    public boolean hasBody() {
        return response.body() != null;
    }

    /**
     * Parse the response body to the given type and return it.
     * @param type the class of the response dto
     * @return the parsed response dto
     * @throws ServiceError if the response is an error response
     */
    public <T extends BaseResponseDTO> T parseSuccessResponseBody(final Class<T> type) throws ServiceError {
        ResponseBody bodyResponse = response.body();
        // Checked before the status, so a missing body throws IllegalStateException even for error
        // codes.
        if (bodyResponse == null) {
            throw new IllegalStateException("Response body is not available. Most likely the"
                    + " response is not successful. Call isSuccessful() and/or hasBody() to check"
                    + " a response.");
        }

        if (isErrorResponse()) {
            ServiceError serviceError = parseErrorResponseBody();
            if (serviceError != null) {
                throw serviceError;
            } else {
                throw new RuntimeException("Error from service but no error body.");
            }
        }

        try {
            String body = bodyResponse.string();

            return objectMapper.readValue(body, type);
        } catch (IOException e) {
            throw new RuntimeException("Error in converting response body to given type", e);
        }
    }

    /**
     * Parse the response into the default error type and return it.
     * @return If there is no body, a ServiceError with the NULL_RESPONSE_BODY sub code will be returned.
     */
    public ServiceError parseErrorResponseBody() {
        // Never returns null. An unparsable body yields ERROR_PARSING with the raw text as
        // message, or null text if reading failed.
        ResponseBody bodyResponse = response.body();
        if (bodyResponse == null) {
            return new ServiceError(this.getCode(), SubErrorCodes.NULL_RESPONSE_BODY,
                    "Response body is not available. Most likely the"
                            + " response is not successful. Call isSuccessful() and/or hasBody() to check"
                            + " a response.", null);
        }

        String body = null;
        try {
            body = bodyResponse.string();
            ServiceError error = objectMapper.readValue(body, ServiceError.class);

            return transformError(error);
        } catch (IOException e) {
            return new ServiceError(this.getCode(), SubErrorCodes.ERROR_PARSING, body, e);
        }
    }

    /**
     * Check if the response is an error response or not.
     * @return true if the response is an error response, otherwise false.
     */
    public boolean isErrorResponse() {
        // Only 200-299 count as success: 204 passes, while 199 and 304 are errors.
        return getCode() < 200 || getCode() >= 300;
    }

    /**
     * Gets the header of the response.
     * @param name header name
     * @return header value
     * @see okhttp3.Headers#get(String)
     */
    public String getHeader(final String name) {
        return response.header(name);
    }

    /**
     * Returns all values corresponding to the header {@code name}.
     * @param name header name
     * @return list of value strings
     * @see okhttp3.Headers#values(String)
     */
    public List<String> getHeaders(final String name) {
        return response.headers().values(name);
    }

    /**
     * Close the container and underlying response body.
     */
    public void close() {
        response.close();
    }

    /**
     * The HTTP status overrides any code in the body. An empty message and a missing sub code get
     * defaults.
     */
    private ServiceError transformError(ServiceError error) {
        String message = error.getMessage();
        String code = error.getSubCode();

        if (message == null || message.isEmpty()) {
            message = "Error in processing request.";
        }

        if (code == null) {
            code = SubErrorCodes.UNKNOWN_EXCEPTION.name();
        }

        return new ServiceError(getCode(), code, message, error.getThrowable());
    }
}
