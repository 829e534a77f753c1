/*
 * Runs after Bluetooth is switched on. It calls handleBluetoothEnabled on the main thread,
 * suspends for two seconds, then calls resumeAfterBluetoothEnabled on the main thread. The host
 * activity must be an LtrBaseActivity, or the cast throws.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.LtrBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class LtrJourneyMapFragmentBluetoothTurnedOnClosure(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.Main) {
            (fragment.requireActivity() as LtrBaseActivity).handleBluetoothEnabled()
        }
        // Suspends the coroutine for 2000 ms without blocking a thread, so the two activity calls
        // are always at least two seconds apart.
        delay(2000)
        withContext(Dispatchers.Main) {
            (fragment.requireActivity() as LtrBaseActivity).resumeAfterBluetoothEnabled()
        }
    }
}
