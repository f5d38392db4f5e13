/*
 * Picks the executors that handle an event type: the list stored in the injected map for that type
 * if there is one, otherwise the shared default list. EventProcessor runs whatever list comes
 * back, in order.
 */
package com.amazon.prism.android.service.event;

import com.amazon.prism.android.service.event.executors.EventExecutor;

import java.util.List;
import java.util.Map;

public class EventExecutorsFactory {

    private Map<EventType, List<EventExecutor>> eventExecutorsMap;
    private List<EventExecutor> defaultEventExecutors;

    public EventExecutorsFactory(Map<EventType, List<EventExecutor>> eventExecutorsMap,
                                 List<EventExecutor> defaultEventExecutors){
        this.eventExecutorsMap = eventExecutorsMap;
        this.defaultEventExecutors = defaultEventExecutors;
    }

    public List<EventExecutor> getEventExecutors(EventType eventType) {
        // A key that is absent or mapped to null falls back to the defaults, but an empty list in
        // the map is returned as is, so no executor runs for that type.
        if (eventExecutorsMap.get(eventType) != null) {
            return eventExecutorsMap.get(eventType);
        }
        return defaultEventExecutors;
    }
}
