/*
 * Resets the fragment's BLE state, waits three seconds, then clears its loading flag; if the scope
 * is cancelled during the wait, that last step is skipped.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x1(
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.resetBleState()

        delay(3000)

        fragment.setBleLoading(false)
    }
}
