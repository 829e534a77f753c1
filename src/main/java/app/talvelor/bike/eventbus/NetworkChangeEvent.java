package app.talvelor.bike.eventbus;

/**
 * Event with one int networkType, which stays 0 until the sender sets it.
 */
public class NetworkChangeEvent {
    public int networkType;

    public NetworkChangeEvent() {
    }
}
