/*
 * Reports a CONNECTION result with status 814 and a null third argument through the same shared
 * LiveData; the scope it receives is not used.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import kotlinx.coroutines.CoroutineScope

// Posts a failed (814) connection response.
internal class WynnYuluConnectChargerOnStartCommandClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Since postValue keeps only the latest pending value, a 200 posted just before this 814
        // can be dropped before observers see it.
        WynnBLEDataResponseViewModel.responseLiveData.postValue(
                WynnCommandResponse(
                        WynnYuluConnectCharger.Companion.CommandType.CONNECTION,
                        814,
                        null
                )
        )
    }
}
