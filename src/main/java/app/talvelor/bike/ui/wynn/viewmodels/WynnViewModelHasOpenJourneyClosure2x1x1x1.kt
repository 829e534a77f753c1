/*
 * Maps an open-journey response to a single Boolean on the flow and then closes the channel.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelHasOpenJourneyClosure2x1x1x1(
    private val scope: ProducerScope<Boolean>
) : (HasOpenAndKeepResponse) -> Unit {

    override fun invoke(response: HasOpenAndKeepResponse) {
        // Sends false only when a journey is open and isTestRide is 0. An open journey with
        // isTestRide 1 sends true, as does any closed journey.
        if (response.hasOpenJourneyResponse.openJourneyStatus &&
            response.hasOpenJourneyResponse.isTestRide == 0
        ) {
            scope.trySend(false)
        } else {
            scope.trySend(true)
        }
        scope.close()
    }
}
