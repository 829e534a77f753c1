/*
 * Holds a BLEScanner in a function object whose declared result is a nullable BluetoothAdapter.
 */
package app.talvelor.bike.wynnBLEModule

import android.bluetooth.BluetoothAdapter

internal class BLEScannerYuluBluetoothAdapterClosure2(private val scanner: BLEScanner) : () -> BluetoothAdapter? {
    override fun invoke(): BluetoothAdapter? {
        throw NullPointerException()
    }

}
