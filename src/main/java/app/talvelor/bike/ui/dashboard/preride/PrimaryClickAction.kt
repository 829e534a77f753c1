/*
 * Handles a tap on the primary action: it drops repeat taps while a flag is set and disables the
 * fragment's actions. If the ride is ready to unlock, it starts an IO coroutine and the BLE timer.
 * With a ready BLE session and link it then picks an IO coroutine by lock type; otherwise it
 * reports a connection failure. The flag is cleared on the main thread after the debounce delay in
 * every path.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrimaryClickAction(
    private val owner: PreRideAcceptFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The flag is set before any work and cleared only by the delayed post at the end, so taps
        // within clickDebounceDelay return here.
        if (owner.isPrimaryClickInProgress) return
        owner.isPrimaryClickInProgress = true
        owner.setActionsEnabled(false)

        if (owner.isReadyToUnlock()) {
            owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x1(owner))
            owner.yuluSyncBle?.isConnectedAndReady()

            // The timer starts before the readiness check below, so it is already running on both
            // the lock-type path and the failure path.
            owner.bleTimer.start()
            owner.isBleCheckStarted = true

            if (owner.isBleSessionReady && owner.yuluSyncBle?.isConnectedAndReady() == true) {
                owner.isActive = true
                when (owner.yuluSyncBle?.getLockType()) {
                    LockType.OMNI_LOCK,
                    LockType.JIMI_LOCK,
                    LockType.FENG_LOCK -> {
                        owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x2(owner))
                    }

                    LockType.YULU_CONNECT_1X -> {
                        // Only ignition "ON" with wheel "UNLOCKED" cancels the timer. "OFF" with
                        // "LOCKED" takes the next branch, and a null status or any other pair,
                        // such as "ON" with "LOCKED", falls to the last.
                        if (owner.viewModel.connectStatus != null && owner.viewModel.connectStatus?.ignition == "ON" && owner.viewModel.connectStatus?.wheelStatus == "UNLOCKED") {
                            owner.bleTimer.cancel()
                            owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x3(owner))
                        } else if (owner.viewModel.connectStatus != null && owner.viewModel.connectStatus?.ignition == "OFF" && owner.viewModel.connectStatus?.wheelStatus == "LOCKED") {
                            owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x4(owner))
                        } else {
                            owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x5(owner))
                        }
                    }

                    LockType.YULU_CONNECT_2X_ABOVE -> {
                        owner.lifecycleScope.launch(Dispatchers.IO, block = PreRideAcceptFragmentSetClickListenersClosure1x6(owner))
                    }

                    else -> {

                    }
                }
            } else {
                owner.handleConnectionFailure()
            }
        }

        // Allow the click again once the debounce delay has passed
        Handler(Looper.getMainLooper()).postDelayed({ owner.isPrimaryClickInProgress = false }, owner.clickDebounceDelay)
    }
}
