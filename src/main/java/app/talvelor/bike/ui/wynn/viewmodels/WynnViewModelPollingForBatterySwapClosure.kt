/*
 * A countdown timer with a 600000 ms window and 8000 ms interval, so it gives about 75 ticks. Each
 * tick builds a location-based swap request and hands it to a status-check coroutine. When the
 * window runs out, the model's fault LiveData is cleared.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Polls the battery swap status every 8 seconds for up to 10 minutes.
 */
class WynnViewModelPollingForBatterySwapClosure(val model: WynnViewModel) : CountDownTimer(10 * 60 * 1000, 8 * 1000) {
    /**
     * This runs only if the timer runs out and is not cancelled earlier. It clears
     * bikeFaultLiveData by posting null.
     */
    override fun onFinish() {
        Timber.d("Polling stop 1")
        val status = LtrJourneyViewModel.BatterySwapAtYMaxStatus.FREE_SWAP_REQUESTED
        model.bikeFaultLiveData.postValue(null)
    }

    /**
     * Each tick launches its own coroutine without waiting for the previous one, so a slow check
     * can overlap with the next tick.
     */
    override fun onTick(millisUntilFinished: Long) {
        val request = BatterySwapAtYMaxRequest()
        request.latitude = LocationHelper.getInstance().latLng.latitude
        request.longitude = LocationHelper.getInstance().latLng.longitude
        request.bikeName = null
        model.viewModelScope.launch(Dispatchers.IO, block = WynnViewModelCheckBatterySwapStatusClosure(request, model))
    }
}
