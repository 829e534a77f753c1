package app.talvelor.bike.ui.nps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

class NpsViewModel : ViewModel() {
    val repository = NpsRepository()
    /**
     * A reply counts only when the status is 200; other statuses post nothing here.
     */
    val npsNotifyCountResult = MutableLiveData<JsonObject>()
    /**
     * A failed request posts false here, so observers see a value on failure.
     */
    val npsNotifyFailure = MutableLiveData<Boolean>()
}
