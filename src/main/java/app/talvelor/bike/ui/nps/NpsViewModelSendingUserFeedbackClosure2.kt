/*
 * Producer block behind sendingUserFeedback's callbackFlow: it packs the feedback id, text and tag
 * ids into one UpdateNpsTagsRequest and starts it through apiRx with UpdateNpsTagsSetup, which
 * routes the result into this flow's channel.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.nps.SubmitPopupResponse
import app.talvelor.bike.models.nps.UpdateNpsTagsRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class NpsViewModelSendingUserFeedbackClosure2(
    private val userFeedbackId: Long,
    private val msg: String,
    private val tagId: List<Int>,
    private val viewModel: NpsViewModel
) : suspend (ProducerScope<SubmitPopupResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<SubmitPopupResponse?>) {
        // callbackFlow requires the awaitClose suspension after this call, since returning without
        // it throws IllegalStateException.
        apiRx(
            UpdateNpsTagsSetup(
                viewModel,
                UpdateNpsTagsRequest(userFeedbackId, msg, tagId),
                scope
            )
        )
        // the request callbacks close the channel once a result arrives
        scope.awaitClose {}
    }
}
