/*
 * Pairs a BLE device's MAC string and IMEI string with its last signal strength and the Android
 * BluetoothDevice handle, all in public mutable fields.
 */
package app.talvelor.bike.models.bleDeviceData;

import android.bluetooth.BluetoothDevice;

public class MapBLEImeiMacModel
{
    public String ble_mac;
    public String ble_imei;

    /**
     * The null start value is always replaced, because the only constructor assigns an int that is
     * autoboxed here.
     */
    public Integer  ble_rssi = null;
    public BluetoothDevice bluetooth_device = null;

    public MapBLEImeiMacModel(String ble_mac, String ble_imei, int ble_rssi, BluetoothDevice bluetooth_device)
    {
        this.ble_mac = ble_mac;
        this.ble_imei = ble_imei;
        this.ble_rssi = ble_rssi;
        this.bluetooth_device = bluetooth_device;
    }

}
