/*
 * Holds a BluetoothAdapter passed in at construction and exposes it as a public final field.
 */
package app.talvelor.bike.ui.testRide.bleUtility;

import android.bluetooth.BluetoothAdapter;

public final class CheckLEScanHistory {
    public final BluetoothAdapter adapter;

    public CheckLEScanHistory(BluetoothAdapter bluetoothAdapter) {
        this.adapter = bluetoothAdapter;
    }
}
