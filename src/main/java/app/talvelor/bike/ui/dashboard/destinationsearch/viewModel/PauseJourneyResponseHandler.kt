/*
 * Handles a pause-journey response. On HTTP 200, it publishes the returned pause data as a nudge
 * (or null for any other type) and then sets the destination live data to false. On any other
 * status, it posts the polling-failed event code and a retry message instead.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.UserPauseData
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import java.net.HttpURLConnection

internal class PauseJourneyResponseHandler(
    private val model: JourneyWithDestinationSearchViewModel,
) : (ObjectBaseResponseMeta<UserPauseData>) -> Unit {
    override fun invoke(httpResponse: ObjectBaseResponseMeta<UserPauseData>) {
        if (httpResponse.status == HttpURLConnection.HTTP_OK) {
            // Null data also falls through to the null nudge.
            if (httpResponse.data?.type == "pause") {
                model.nudgesLiveData.postValue(httpResponse.data)
            } else {
                model.nudgesLiveData.postValue(null)
            }
            model.destinationLiveData.postValue(false)
        } else {
            SharedUtils.postPairToLiveData("PAUSE-R_POLLING-FAILED", null, model.sdDetailsLiveData)
            model.resultLiveData.postValue("Oops! Something went wrong, please try again.")
        }
    }
}
