package app.talvelor.bike.eventbus;

/**
 * Carries no fields; subscribers react to its type alone.
 */
public class UnLockEvent {
    public UnLockEvent() {
    }
}
