/*
 * Groups reflected handler calls by the event they listen for, then dispatches an event to its own
 * handlers followed by those registered for ON_ANY.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class EventObserverRegistry {
    public final Map<ReflectedCall, ActionSpec> handlerEvents;
    /**
     * Inverse of handlerEvents, built once in the constructor, so later changes to the passed map
     * do not reach this grouping.
     */
    public final Map<ActionSpec, List<ReflectedCall>> eventHandlers = new HashMap<>();

    public EventObserverRegistry(Map<ReflectedCall, ActionSpec> map) {
        this.handlerEvents = map;
        for (Map.Entry<ReflectedCall, ActionSpec> entry : this.handlerEvents.entrySet()) {
            ActionSpec value = entry.getValue();
            List<ReflectedCall> list = this.eventHandlers.get(value);
            if (list == null) {
                list = new ArrayList<>();
                this.eventHandlers.put(value, list);
            }
            list.add(entry.getKey());
        }
    }

    /**
     * Calls run from the last list entry to the first, so the handler added last for an event
     * fires first; a null list, meaning no handlers for that event, is skipped.
     */
    public static void invokeAll(List<ReflectedCall> list, LifecycleSource lifecycleSource, ActionSpec event, Object obj) {
        if (list != null) {
            int size = list.size() - 1;
            while (size >= 0) {
                ReflectedCall call = list.get(size);
                call.dispatch(lifecycleSource, event, obj);
                size--;
            }
        }
    }

    public void dispatchEvent(LifecycleSource lifecycleSource, ActionSpec event, Object obj) {
        invokeAll(this.eventHandlers.get(event), lifecycleSource, event, obj);
        invokeAll(this.eventHandlers.get(ActionSpec.ON_ANY), lifecycleSource, event, obj);
    }
}
