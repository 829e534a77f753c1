/*
 * Configures the feedback request for apiRx: the repository's UpdateNpsTags call becomes the
 * wrapper's single, and the success and failure handlers share the same ProducerScope, so
 * whichever one runs finishes the flow started by NpsViewModelSendingUserFeedbackClosure2.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.SubmitPopupResponse
import app.talvelor.bike.models.nps.UpdateNpsTagsRequest
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateNpsTagsSetup(
    private val viewModel: NpsViewModel,
    private val updateNpsTagsRequest: UpdateNpsTagsRequest,
    private val scope: ProducerScope<SubmitPopupResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<SubmitPopupResponse>>, Unit> {
    override fun invoke(rw: RequestWrapper<ObjectBaseResponseMeta<SubmitPopupResponse>>) {
        rw.apply {
            single = viewModel.repository.UpdateNpsTags(
                updateNpsTagsRequest
            )
            onSuccess = UpdateNpsTagsSuccess(scope)
            onFail = UpdateNpsTagsFailure(scope)
        }
    }
}
