package app.talvelor.bike.services;

import android.bluetooth.BluetoothDevice;

/**
 * The vehicle device that WynnYCBackgroundService found or connected to last; kept across service
 * starts so a later start for the same address connects without scanning again.
 */
final class BLEConnectionDataModel {

    static BluetoothDevice bluetoothDevice = null;

    private BLEConnectionDataModel() {
    }
}
