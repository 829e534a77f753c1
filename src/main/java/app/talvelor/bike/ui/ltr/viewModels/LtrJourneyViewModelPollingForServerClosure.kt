/*
 * Polls battery swap status for 600000 ms, or ten minutes, ticking every 8000 ms. Each tick sets
 * awaitingServerResponse and calls checkBatterySwapStatus; expiry clears the flag, resets
 * batterySwapStatus and posts null.
 */
package app.talvelor.bike.ui.ltr.viewModels

import android.os.CountDownTimer

import timber.log.Timber

class LtrJourneyViewModelPollingForServerClosure(
    private val model: LtrJourneyViewModel
) : CountDownTimer(600000, 8000) {
    override fun onFinish() {
        Timber.d("Polling stop 1")
        model.awaitingServerResponse = false
        model.batterySwapStatus =
            LtrJourneyViewModel.BatterySwapAtYMaxStatus.NOT_REQUESTED
        model.canAttachLiveData.postValue(null)
    }

    override fun onTick(millisUntilFinished: Long) {
        model.awaitingServerResponse = true
        model.checkBatterySwapStatus()
    }
}
