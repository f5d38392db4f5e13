// Stand-in for the device's Minerva metrics client: a metric event of a group and schema, keeping its values.
package com.amazon.minerva.client.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricEvent {
    private final String groupId;
    private final String schemaId;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetricEvent(String groupId, String schemaId) {
        this.groupId = groupId;
        this.schemaId = schemaId;
    }

    public synchronized void addString(String key, String value) {
        values.put(key, value);
    }

    public synchronized void addLong(String key, long value) {
        values.put(key, value);
    }

    /** A predefined key is filled in by the client; here it is kept by name. */
    public synchronized void addPredefined(Predefined predefined) {
        values.put(predefined.name(), predefined);
    }

    @Override
    public synchronized String toString() {
        return groupId + "/" + schemaId + " " + values;
    }
}
