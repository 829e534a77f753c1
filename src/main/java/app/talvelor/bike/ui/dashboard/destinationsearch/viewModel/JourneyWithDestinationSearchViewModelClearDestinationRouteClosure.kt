/*
 * Fills in the request wrapper for clearing a journey's destination. It builds a JSON body holding
 * the journey id, sets the API call, and attaches callbacks that log success or post the error to
 * the view model.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient

import com.google.gson.JsonObject

internal class JourneyWithDestinationSearchViewModelClearDestinationRouteClosure(
    private val viewModel: JourneyWithDestinationSearchViewModel,
    private val jId: Long,
) : Function1<RequestWrapper<BaseResponse>, Unit> {
    override fun invoke(request: RequestWrapper<BaseResponse>) {
        val params = JsonObject().apply {
            addProperty("journey_id", jId)
        }
        // This call runs before RestClient.api is read below, and its return value is discarded.
        RestClient.getInstance()
        request.single =
            RestClient.api.clearDestination(params)
        request.onSuccess = ClearDestinationRouteSuccessCallback
        request.onFail = ClearDestinationRouteErrorCallback(
            viewModel
        )
    }
}
