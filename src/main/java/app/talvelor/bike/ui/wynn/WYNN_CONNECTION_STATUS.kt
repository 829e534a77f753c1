package app.talvelor.bike.ui.wynn

/**
 * The state of the Bluetooth link to the owned vehicle, as WynnBLEHelper reports it.
 */
enum class WYNN_CONNECTION_STATUS {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
