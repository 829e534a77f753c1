package app.talvelor.bike.ui.bluetoothReceiver;

/**
 * Event that carries the Bluetooth adapter state reported by BluetoothReceiver.
 */
public class BluetoothStateChangeEvent {
    // One of the BluetoothAdapter STATE_* values.
    public int state;
}
