package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.lease.models.LtrEstimateResponse

class LtrBookingViewModel(type: Int): BaseViewModel() {

    /**
     * Observers get the latest estimate; null is posted when the estimate call fails.
     */
    val estimateResult = MutableLiveData<LtrEstimateResponse?>()

}
