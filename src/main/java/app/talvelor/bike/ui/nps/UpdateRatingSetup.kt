/*
 * Configures the rating request for apiRx: the repository's updateNpsRating call is assigned as
 * the wrapper's single, and both result handlers receive the rating flow's ProducerScope, so
 * either outcome sends one value and closes the channel that NpsViewModelUpdateRatingClosure2
 * waits on.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import app.talvelor.bike.models.nps.UpdateRatingResponse
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateRatingSetup(
    private val viewModel: NpsViewModel,
    private val updateNpsRatingRequest: UpdateNpsRatingRequest,
    private val scope: ProducerScope<UpdateRatingResponse?>
) : Function1<RequestWrapper<ObjectBaseResponseMeta<UpdateRatingResponse>>, Unit> {
    override fun invoke(rw: RequestWrapper<ObjectBaseResponseMeta<UpdateRatingResponse>>) {
        rw.apply {
            single = viewModel.repository.updateNpsRating(
                updateNpsRatingRequest
            )
            onSuccess = UpdateRatingSuccess(scope)
            onFail = UpdateRatingFailure(scope)
        }
    }
}
