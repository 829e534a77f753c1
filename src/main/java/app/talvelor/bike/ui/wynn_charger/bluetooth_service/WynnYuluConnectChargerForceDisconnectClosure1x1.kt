package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope

// After the forced disconnect, releases the GATT handle so that the next connection starts fresh.
internal class WynnYuluConnectChargerForceDisconnectClosure1x1 : suspend (CoroutineScope) -> Unit {

    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope) {
        WynnYuluConnectCharger.bluetoothGatt?.close()
        WynnYuluConnectCharger.bluetoothGatt = null
    }
}
