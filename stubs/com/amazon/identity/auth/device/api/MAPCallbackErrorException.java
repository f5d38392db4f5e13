// Stand-in for the device's MAP identity API: the error a MAPFuture reports.
package com.amazon.identity.auth.device.api;

public class MAPCallbackErrorException extends Exception {
    public MAPCallbackErrorException(String message) {
        super(message);
    }
}
