// Stand-in for the device's MAP identity API: the result callback type (callers pass null and read the MAPFuture).
package com.amazon.identity.auth.device.api;

public interface Callback {
}
