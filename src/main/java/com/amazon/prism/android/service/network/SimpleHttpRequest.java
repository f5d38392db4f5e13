package com.amazon.prism.android.service.network;

import android.net.Uri;

import com.amazon.prism.android.service.dtos.request.BaseRequestDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A HTTP request representation.
 * @param <T> the request body dto type
 */
public class SimpleHttpRequest<T extends BaseRequestDTO> {
    private final HttpMethod method;
    private final String baseUrl;
    private final String path;
    private final T body;
    private final Map<String, String> headers;
    private final Map<String, List<String>> queryParams;

    private SimpleHttpRequest(final Builder<T> builder) {
        method = builder.method;
        baseUrl = builder.baseUrl;
        path = builder.path;
        // The maps are shared with the builder, not copied. Adding headers or query params after
        // build() changes this request too.
        headers = builder.headers;
        body = builder.body;
        queryParams = builder.queryParams;
    }

    /**
     * Gets http request method.
     * @return http method type
     */
    public HttpMethod getMethod() {
        return method;
    }

    /**
     * Gets absolute url.
     * @return absolute url
     */
    public String getUrl() {
        String out = baseUrl;

        // Only one trailing slash is removed.
        if (baseUrl.charAt(baseUrl.length() - 1) == '/') {
            out = baseUrl.substring(0, baseUrl.length() - 1);
        }

        Uri uri = Uri.parse(out);
        Uri.Builder uriBuilder = uri.buildUpon();

        if (path != null && !path.isEmpty()) {
            // The path is not escaped, so callers must pass already-encoded text.
            uriBuilder.appendEncodedPath(sanitizePath(path));
        }

        // Order across keys follows HashMap iteration and is unspecified. Values of one key keep
        // insertion order and are encoded.
        if (queryParams != null && queryParams.size() > 0) {
            for (Map.Entry<String, List<String>> entry : queryParams.entrySet()) {
                for (String value : entry.getValue()) {
                    uriBuilder.appendQueryParameter(entry.getKey(), value);
                }
            }
        }

        return uriBuilder.build().toString();
    }

    /**
     * Strips at most one leading and one trailing slash: "/a/b/" gives "a/b", "/" gives "", "//a"
     * gives "/a". The caller guarantees non-empty input.
     */
    private String sanitizePath(String path) {
        int pathLength = path.length();
        String out = path;
        if (path.charAt(0) == '/') {
            out = out.substring(1, pathLength);
            pathLength = out.length();
        }

        // The length check covers "/", which is empty after the leading slash is removed.
        if (pathLength > 0 && out.charAt(pathLength - 1) == '/') {
            out = out.substring(0, pathLength - 1);
        }

        return out;
    }

    /**
     * Get the generic body data transfer object.
     * @return a data transfer object.
     */
    public T getBody() {
        return body;
    }

    /**
     * Gets the http request headers.
     * @return http headers
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, List<String>> getQueryParams() {
        return queryParams;
    }

    @Override
    public String toString() {
        return "SimpleHttpRequest{"
                + "method=" + method
                + ", baseUrl='" + baseUrl + '\''
                + ", path='" + path + '\''
                + ", body=" + body
                + ", headers=" + headers
                + ", queryParams=" + queryParams
                + '}';

    }

    /**
     * Builder class for {@link SimpleHttpRequest}.
     * @param <T> the request body dto type.
     */
    public static final class Builder<T extends BaseRequestDTO> {
        private HttpMethod method;

        private String baseUrl;

        private String path;

        private T body;

        /**
         * Not final because setHeaders replaces the whole map, dropping earlier addHeader entries;
         * later addHeader calls write into the caller's map.
         */
        private Map<String, String> headers = new HashMap<>();

        private final Map<String, List<String>> queryParams = new HashMap<>();

        /**
         * Sets http request method. Default is {@link HttpMethod#GET}
         * @param method http method type.
         * @return instance of this class.
         */
        public Builder<T> method(HttpMethod method) {
            this.method = method;
            return this;
        }

        /**
         * Sets the base url.
         * @param baseUrl the base url.
         * @return the instance of this class.
         */
        public Builder<T> baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Sets the path.
         * @param path path string
         * @return the instance of this class
         */
        public Builder<T> path(String path) {
            this.path = path;
            return this;
        }

        /**
         * Sets http request body.
         * @param body the request body
         * @return this instance
         */
        public Builder<T> body(final T body) {
            this.body = body;
            return this;
        }

        /**
         * Adds particular header.
         * @param key header key
         * @param value header value
         * @return the instance of this class
         */
        public Builder<T> addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         *  Sets http request header.
         * @param headers headers map of header key-value pairs.
         * @return instance of this class.
         */
        public Builder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Null or empty values are ignored. Repeating a key appends, producing repeated query
         * parameters.
         */
        public Builder<T> addQueryParam(String key, String value) {
            if (value != null && value.length() > 0) {
                if (queryParams.get(key) != null) {
                    queryParams.get(key).add(value);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(value);
                    queryParams.put(key, list);
                }
            }
            return this;
        }

        /**
         * Replaces values added earlier for the key and stores the caller's list itself. A later
         * single-value add for that key appends into that list.
         */
        public Builder<T> addQueryParam(String key, List<String> values) {
            if (values != null && values.size() > 0) {
                queryParams.put(key, values);
            }

            return this;
        }

        /**
         * Builds the SimpleHttpRequest, defaulting the method to GET.
         * @return instance of SimpleHttpRequest.
         */
        public SimpleHttpRequest<T> build() {
            // Leaving method unset means GET.
            if (method == null) {
                method = HttpMethod.GET;
            }
            return new SimpleHttpRequest<>(this);
        }
    }
}
