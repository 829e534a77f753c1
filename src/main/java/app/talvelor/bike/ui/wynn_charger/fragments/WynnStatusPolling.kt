/*
 * Shows the waiting text, waits two seconds, then requests status; both UI steps run on the main
 * dispatcher.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun pollWynnStatus(fragment: ChargerHomeFragment) {
    withContext(Dispatchers.Main) {
        showPleaseWaitText(fragment)
    }
    delay(2000L)
    withContext(Dispatchers.Main) {
        requestWynnStatus(fragment)
    }
}
