// Stand-in for the AWS remote configuration SDK's attributes sent with a fetch.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import java.util.HashMap;
import java.util.Map;

public class Attributes {
    private final Map<String, String> attributes = new HashMap<>();

    public synchronized void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized Map<String, String> getAllAttributes() {
        return new HashMap<>(attributes);
    }
}
