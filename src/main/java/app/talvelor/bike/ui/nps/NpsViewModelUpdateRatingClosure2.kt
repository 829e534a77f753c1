/*
 * Producer block behind updateRating's callbackFlow: apiRx starts the rating request set up by
 * UpdateRatingSetup, whose callbacks send one value into this channel and then close it, which
 * releases the awaitClose suspension and ends the flow.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import app.talvelor.bike.models.nps.UpdateRatingResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class NpsViewModelUpdateRatingClosure2(
    private val viewModel: NpsViewModel,
    private val updateNpsRatingRequest: UpdateNpsRatingRequest
) : suspend (ProducerScope<UpdateRatingResponse?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<UpdateRatingResponse?>) {
        apiRx(UpdateRatingSetup(viewModel, updateNpsRatingRequest, scope))
        // the request callbacks close the channel once a result arrives
        scope.awaitClose {}
    }
}
