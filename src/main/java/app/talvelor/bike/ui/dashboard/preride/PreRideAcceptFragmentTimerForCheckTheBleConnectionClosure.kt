package app.talvelor.bike.ui.dashboard.preride

import android.os.CountDownTimer

/**
 * Times out the BLE connection attempt after 12 seconds and aborts the ride flow.
 */
class PreRideAcceptFragmentTimerForCheckTheBleConnectionClosure(
    private val owner: PreRideAcceptFragment
) : CountDownTimer(
    /*millisInFuture*/ 12000,
    /*countDownInterval*/ 1000
) {

    /**
     * Keeps the timed-out flag false on every tick, once per second.
     */
    override fun onTick(millisUntilFinished: Long) {
        owner.isBleTimedOut = false
    }

    override fun onFinish() {
        // After 12000 ms the flag is set, the timeout is logged and the failure path runs.
        owner.isBleTimedOut = true

        owner.trackEvent("BLE-SERVER-CONNECTION-TIME-OUT")

        owner.handleConnectionFailure()
    }
}
