package app.talvelor.bike.ui.yulurecap

import app.talvelor.bike.baseFactory.apiRequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse

class YuluRecapViewModel : ViewModel() {
    private val mutableRecap = MutableLiveData<YuluRecapApiResponse?>()
    /**
     * Exposes the same MutableLiveData instance as mutableRecap, so callers can post values into
     * it directly.
     */
    val recap = mutableRecap

    /** Loads the user's recap; it arrives on recap (a failure leaves recap as it was). */
    fun fetchYuluRecap() {
        apiRequest(YuluRecapViewModelFetchYuluRecapClosure(this))
    }
}
