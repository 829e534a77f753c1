/*
 * When the stored token details flag an active swap request, refreshes swap status and restarts
 * its timer.
 */
package app.talvelor.bike.ui.wynn

fun WynnTokenActivity.refreshOnActiveSwap() {
        activeTokenDetails?.let { activeTokenDetails ->
            if (activeTokenDetails.activeSwapRequest == true) {
                swapStatusManager.refreshSwapStatus()
                swapStatusManager.swapStatusTimer.cancel()
                swapStatusManager.swapStatusTimer.start()
            }
        }

    }
