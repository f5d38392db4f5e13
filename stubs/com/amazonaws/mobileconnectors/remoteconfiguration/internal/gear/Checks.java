// Stand-in for the AWS remote configuration SDK's argument checks.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.gear;

public class Checks {
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
