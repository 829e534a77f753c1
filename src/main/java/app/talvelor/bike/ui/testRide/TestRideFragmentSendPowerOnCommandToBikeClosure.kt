/*
 * Starts a power-on attempt. It marks the unlock as in progress, resets the helper's registered
 * flag, then collects a callbackFlow built from the helper through PowerOnCommandCollector.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

class TestRideFragmentSendPowerOnCommandToBikeClosure(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setUnlockInProgress(true)
        val helper = fragment.bleHelper
        helper?.isRegistered = false
        // With no helper, nothing is collected and the in-progress flag stays set.
        helper?.let {
            callbackFlow(TestRideBLEConnectionHelperScanYuluConnectV3Closure(it)).collect(PowerOnCommandCollector(fragment))
        }
    }
}
