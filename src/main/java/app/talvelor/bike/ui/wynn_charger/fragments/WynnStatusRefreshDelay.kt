/*
 * Waits one second, then sends a status GET_INFO command from the main dispatcher.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun scheduleWynnStatusRefresh(fragment: ChargerHomeFragment) {
    delay(1000L)
    withContext(Dispatchers.Main) {
        refreshWynnStatus(fragment)
    }
}
