/*
 * Maps event types to broadcast Intent action strings, filled once when the object is built.
 * PrismBroadcastEventCreator uses it to set the action of each event Intent.
 */
package com.amazon.prism.android.service.event;

import java.util.HashMap;
import java.util.Map;

public class IntentActionFactory {

    private Map<EventType, String> intentActions;

    public IntentActionFactory() {
        this.intentActions = new HashMap<>();
        initialize();
    }

    private void initialize() {
        intentActions.put(EventType.UPDATE_PROFILE, "com.amazon.prism.ACTION_PROFILE_UPDATED");
        intentActions.put(EventType.ENROLL_PROFILE, "com.amazon.prism.ACTION_PROFILE_ENROLLED");
        intentActions.put(EventType.UNENROLL_PROFILE, "com.amazon.prism.ACTION_PROFILE_UNENROLLED");
        intentActions.put(EventType.DELETE_PROFILE, "com.amazon.prism.ACTION_PROFILE_REMOVED");
        // These two copy the enrol action, so create and update-and-enrol broadcasts share it;
        // they must follow the ENROLL_PROFILE put or they would store null.
        intentActions.put(EventType.CREATE_PROFILE, intentActions.get(EventType.ENROLL_PROFILE));
        intentActions.put(EventType.UPDATE_AND_ENROLL_PROFILE, intentActions.get(EventType.ENROLL_PROFILE));

    }

    /**
     * Returns null for types with no entry, such as NETWORK_CONNECTED or CONTENT_SYNC.
     */
    public String getAction(EventType eventType) {
        return intentActions.get(eventType);
    }
}
