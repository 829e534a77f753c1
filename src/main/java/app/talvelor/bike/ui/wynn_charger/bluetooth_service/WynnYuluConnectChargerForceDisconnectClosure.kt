package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Disconnects the current GATT connection, then continues the disconnect work on the IO dispatcher.
internal class WynnYuluConnectChargerForceDisconnectClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The safe call skips the disconnect when no GATT connection is held; the result arrives
        // later through the GATT callback.
        WynnYuluConnectCharger.bluetoothGatt?.disconnect()
        Log.wtf("APPDATA", " Sending disconnected command")
        // This suspends until the follow-up block finishes, so the caller resumes only after the
        // IO work completes.
        withContext(Dispatchers.IO, WynnYuluConnectChargerForceDisconnectClosure1x1())
    }
}
