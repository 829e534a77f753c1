package app.talvelor.bike.eventbus;

/**
 * Subscribers react to its type; reason says why the link is dropped (e.g. "SCAN_FAILED",
 * "BLE_TIMEOUT").
 */
public class DisconnectBLE {
    public String reason;

    public DisconnectBLE() {
    }
}
