package app.talvelor.bike.ui.nps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.base.NpsGenericViewModel
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.nps.SubmitPopupResponse
import app.talvelor.bike.models.nps.UpdateNpsNotifyCountRequest
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import app.talvelor.bike.models.nps.UpdateRatingResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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

    /** The survey fetch is the shared one of NpsGenericViewModel (one value, then the flow ends). */
    private val npsGenericViewModel = NpsGenericViewModel()

    fun getNpsDataFlow(request: NpsDataRequest): Flow<NpsDataResponse?> =
        npsGenericViewModel.getNpsDataFlow(request)

    /** Sends the rating; emits the response (null on failure) and ends. */
    fun updateRating(updateNpsRatingRequest: UpdateNpsRatingRequest): Flow<UpdateRatingResponse?> =
        callbackFlow(NpsViewModelUpdateRatingClosure2(this, updateNpsRatingRequest))

    /** Sends the feedback text and the chosen reason ids; emits the submit popup (null on failure). */
    fun sendingUserFeedback(userFeedbackId: Long, msg: String, tagId: List<Int>): Flow<SubmitPopupResponse?> =
        callbackFlow(NpsViewModelSendingUserFeedbackClosure2(userFeedbackId, msg, tagId, this))

    fun npsNotifyCount(updateNpsNotifyCountRequest: UpdateNpsNotifyCountRequest) {
        apiRx(NpsViewModelNpsNotifyCountClosure(this, updateNpsNotifyCountRequest))
    }
}
