/*
 * Asks every server for gzip and decompresses gzip-encoded bodies itself. Because the application
 * sets Accept-Encoding, OkHttp leaves compressed bodies undecoded, so this interceptor must do it.
 * Responses that are not gzip pass through untouched. Gzipped ones are read fully into memory and
 * returned as a new response.
 */
package com.amazon.prism.android.service.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests gzip-encoded responses and decompresses gzipped response bodies.
 */
final class GzipInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // header() replaces any Accept-Encoding value the caller set, so gzip is always what is
        // requested.
        Response response = chain.proceed(request.newBuilder()
                .header("Accept-Encoding", "gzip")
                .build());

        // The encoding is compared case-insensitively; a missing header gives null and the
        // response is returned unchanged and still open.
        if (!"gzip".equalsIgnoreCase(response.header("content-encoding"))) {
            return response;
        }
        try {
            // A gzipped non-2xx response becomes an IOException. Its error body is never
            // decompressed or parsed into a ServiceError.
            if (!response.isSuccessful()) {
                throw new IOException("Response has failed with error code:" + response.code() + ", message: " + response.message());
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new IOException("Response is missing body!");
            }

            // The whole body is decompressed into memory, then wrapped in a new body with the
            // original content type.
            try (InputStream is = new GZIPInputStream(responseBody.source().inputStream())) {
                byte[] decompressed = Streams.readAll(is);

                Response.Builder builder = response.newBuilder();
                builder.body(ResponseBody.create(responseBody.contentType(), decompressed));
                return builder.build();
            }
        } finally {
            // Runs on every gzip path, success included. Closing is possible because the returned
            // response holds its decompressed body in memory.
            Streams.closeQuietly(response);
        }
    }
}
