/*
 * Holds a BLEScanner in a suspending function that takes a coroutine ProducerScope, the scope a
 * channel-backed producer uses to send Pair values of BluetoothDevice and Int.
 */
package app.talvelor.bike.wynnBLEModule

import android.bluetooth.BluetoothDevice

import kotlinx.coroutines.channels.ProducerScope

internal class BLEScannerScanYuluConnectV4Closure(private val scanner: BLEScanner) :
    suspend (ProducerScope<Pair<BluetoothDevice, Int>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Pair<BluetoothDevice, Int>>) {
        throw NullPointerException()
    }

}
