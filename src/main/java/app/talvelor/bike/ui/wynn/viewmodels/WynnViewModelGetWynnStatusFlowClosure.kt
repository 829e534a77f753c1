/*
 * Producer body for the status flow. It marks status loading, builds a coordinate request from the
 * current location, starts the status call, and keeps the flow open until the channel closes.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class WynnViewModelGetWynnStatusFlowClosure(
    private val viewModel: WynnViewModel
) : suspend (ProducerScope<WynnStatusResponse?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<WynnStatusResponse?>) {
        // Loading is set true here, and nothing in this body resets it.
        viewModel.orderStatusLoading.postValue(true)
        val request = LatLngRequest()
        request.longitude = CommonUtils.latLngFor(
            request,
            LocationHelper.getInstance().latLng.latitude
        ).longitude
        executeRequest(WynnStatusRequest(request, viewModel, scope))
        // awaitClose suspends until a handler closes the scope or the collector cancels, which
        // keeps the callback-driven result inside the flow.
        scope.awaitClose(WynnStatusCloseAction)
    }
}
