/*
 * Reports a CONNECTION result with status 200 and a null third argument through the shared
 * response LiveData; the scope it receives is not used.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import kotlinx.coroutines.CoroutineScope

// Posts a successful (200) connection response.
internal class WynnYuluConnectChargerOnStartCommandClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue works from any thread, but if several values are posted before the main thread
        // runs, observers get only the last one.
        WynnBLEDataResponseViewModel.responseLiveData.postValue(
                WynnCommandResponse(
                        WynnYuluConnectCharger.Companion.CommandType.CONNECTION,
                        200,
                        null
                )
        )
    }
}
