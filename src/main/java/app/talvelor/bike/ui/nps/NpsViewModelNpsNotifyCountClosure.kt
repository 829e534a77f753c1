/*
 * Fills the RequestWrapper handed to this closure by apiRx for the notify-count call: the
 * repository's request becomes the wrapper's single, and the outcome goes to NpsNotifyCountSuccess
 * or NpsNotifyCountFailure, which report back only through the view model's LiveData.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.UpdateNpsNotifyCountRequest
import com.google.gson.JsonObject

internal class NpsViewModelNpsNotifyCountClosure(
    private val viewModel: NpsViewModel,
    private val updateNpsNotifyCountRequest: UpdateNpsNotifyCountRequest
) : Function1<RequestWrapper<ObjectBaseResponseMeta<JsonObject>>, Unit> {
    override fun invoke(rw: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        rw.apply {
            // The repository call is made when the wrapper is filled, using the request captured
            // at construction.
            single = viewModel.repository.updateNpsNotifyCount(updateNpsNotifyCountRequest)
            onSuccess = NpsNotifyCountSuccess(viewModel)
            onFail = NpsNotifyCountFailure(viewModel)
        }
    }
}
