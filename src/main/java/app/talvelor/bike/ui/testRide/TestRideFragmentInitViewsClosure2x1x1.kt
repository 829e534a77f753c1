/*
 * Starts an unlock attempt. It marks the unlock as in progress, clears the helper's registered
 * flag and schedules runnableCode on the main handler after 10 seconds. It then collects scan
 * results from a callback flow built on the BLE helper. A result with code 200 and a device sends
 * "ignition_off", while code -1 ends the attempt and shows a toast.
 */
package app.talvelor.bike.ui.testRide

import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

class TestRideFragmentInitViewsClosure2x1x1(private val fragment: TestRideFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setUnlockInProgress(true)
        fragment.bleHelper?.isRegistered = false
        fragment.mainHandler.postDelayed(fragment.runnableCode, 10000)
        val helper = fragment.bleHelper
        if (helper != null) {
            callbackFlow(TestRideBLEConnectionHelperScanYuluConnectV3Closure(helper)).collect { value ->
                val code = value.second.toInt()
                // Results with any other code are ignored, and collection goes on.
                if(code==200 && value.first!=null){
                    val device = value.first
                    fragment.bleHelper?.sendCommand("ignition_off")
                }else if(value.second.toInt()==-1){
                    fragment.setUnlockInProgress(false)
                    Toast.makeText(fragment.requireContext(), "Device not found please try again", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
