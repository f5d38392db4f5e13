// Stand-in for the AWS Pinpoint SDK's analytics event: a type and string attributes.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    private final String eventType;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    /**
     * The stub keeps every value whole, unlike the Pinpoint SDK, which clips long attributes.
     */
    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getEventType() {
        return eventType;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return eventType + " " + attributes;
    }
}
