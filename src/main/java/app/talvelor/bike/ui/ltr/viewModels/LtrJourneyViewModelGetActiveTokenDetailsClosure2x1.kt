/*
 * Runs the active token details request as a suspending block. It wraps latLngRequest and the
 * producer scope in an ActiveTokenRequest, so that request's handlers are the ones that emit into
 * and close the channel.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.runRequest
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class LtrJourneyViewModelGetActiveTokenDetailsClosure2x1(
    private val latLngRequest: TokenStatusRequest,
    private val scope: ProducerScope<ActiveTokenDetailsResponse?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This block does not close the scope itself; closing happens in the success or failure
        // handler.
        runRequest(
            ActiveTokenRequest(latLngRequest, scope)
        )
    }
}
