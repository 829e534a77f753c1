package app.talvelor.bike.interfaces;

/**
 * Callback that forwards a single named event string to its implementer.
 */
public interface TrafficRulesListener {
    void onEventTrigger(String event);
}
