/*
 * Lists the request methods SimpleHttpRequest can carry; CustomHttpClient sends a JSON body with
 * every one except GET.
 */
package com.amazon.prism.android.service.network;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
