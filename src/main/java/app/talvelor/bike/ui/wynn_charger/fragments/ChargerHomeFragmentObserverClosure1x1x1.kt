/*
 * Waits 500 ms, then asks the fragment's chargerConnection to perform the CONNECT action, passing
 * null for both extra arguments.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ChargerHomeFragmentObserverClosure1x1x1(private val fragment: ChargerHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and if the scope is cancelled during the wait, the
        // connect request is never sent.
        delay(500L)
        with(fragment) {
            val connection = chargerConnection
            connection.dispatchAction(WynnYuluConnectCharger.Companion.ActionType.CONNECT, null, null)
        }
    }
}
