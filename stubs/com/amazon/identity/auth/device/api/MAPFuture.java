// Stand-in for the device's MAP identity API: a result that is already there when it is returned.
package com.amazon.identity.auth.device.api;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MAPFuture<T> {
    private final T result;
    private final MAPCallbackErrorException error;

    MAPFuture(T result, MAPCallbackErrorException error) {
        this.result = result;
        this.error = error;
    }

    public T get() throws MAPCallbackErrorException, InterruptedException, ExecutionException {
        if (error != null) {
            throw error;
        }
        return result;
    }

    public T get(long timeout, TimeUnit unit) throws MAPCallbackErrorException,
            InterruptedException, ExecutionException, TimeoutException {
        return get();
    }
}
