package app.talvelor.bike.interfaces;

/**
 * Told when the Bluetooth link to the vehicle changes, so the screen can refresh its state.
 */
public interface BluetoothEventListener {
    void onBluetoothEvent();
}
