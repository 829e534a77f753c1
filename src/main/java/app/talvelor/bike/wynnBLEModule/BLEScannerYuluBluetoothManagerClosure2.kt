/*
 * Holds a BLEScanner in a function object whose declared result is a nullable BluetoothManager.
 */
package app.talvelor.bike.wynnBLEModule

import android.bluetooth.BluetoothManager

internal class BLEScannerYuluBluetoothManagerClosure2(private val scanner: BLEScanner) : () -> BluetoothManager? {
    override fun invoke(): BluetoothManager? {
        throw NullPointerException()
    }

}
