/*
 * Holds a BLEScanner in a function object whose declared result is a nullable BluetoothLeScanner.
 */
package app.talvelor.bike.wynnBLEModule

import android.bluetooth.le.BluetoothLeScanner

internal class BLEScannerBleScannerClosure2(private val scanner: BLEScanner) : () -> BluetoothLeScanner? {
    override fun invoke(): BluetoothLeScanner? {
        throw NullPointerException()
    }

}
