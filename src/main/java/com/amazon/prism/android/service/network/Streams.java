/*
 * Static stream helpers that GzipInterceptor uses to read a decompressed body to its end and to
 * close a response without letting a close failure escape.
 */
package com.amazon.prism.android.service.network;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class Streams {
    /**
     * Throwing here makes even reflective instantiation fail.
     */
    private Streams() {
        throw new RuntimeException("No instances!");
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. It does not close the stream;
     * the caller owns it.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Only IOException is swallowed; a null argument still throws NullPointerException.
     */
    static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
