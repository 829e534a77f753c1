/*
 * Runs the quick ride-status request. On a non-null reply it copies the journey id, the
 * journey-started flag, the bike id and the whole reply into the application object, then tells
 * onResult whether an open journey exists. A null reply or a failed call posts an error to the
 * view model instead, and onResult is never called on those paths.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PreRideAcceptViewModelQuickRideStatusClosure(
    private val request: HasOpenJourneyRequest,
    private val viewModel: PreRideAcceptViewModel,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        apiRequest<HasOpenAndKeepResponse> {
            single = RestClient.getInstance().api.quickRideStatus(request)

            onSuccess = {
                if (it != null) {
                    // Saving to local storage runs on its own thread, so it may finish after
                    // onResult returns. It saves the same object whose sendIgnitionOn is set on
                    // the next line.
                    Thread { viewModel.updateKeepAlive(it) }.start()
                    it.sendIgnitionOn = request.initBleHelper == true
                    YuluConsumerApplication.getInstance().journeyId = it.hasOpenJourneyResponse?.journeyId
                    YuluConsumerApplication.getInstance()
                        .setJourneyStarted(it.hasOpenJourneyResponse?.openJourneyStatus == true)
                    YuluConsumerApplication.getInstance().openAndKeepResponse = it
                    YuluConsumerApplication.getInstance().bikeName =
                        it.hasOpenJourneyResponse?.bikeId
                    // A reply without hasOpenJourneyResponse counts as no open journey and passes
                    // false.
                    onResult(it.hasOpenJourneyResponse?.openJourneyStatus == true)
                } else {
                    viewModel.postError(Exception("Something went wrong"))
                }
            }

            onFail = {
                viewModel.postError(it)
                it.printStackTrace()
                Timber.d(it)
            }

        }
    }
}
