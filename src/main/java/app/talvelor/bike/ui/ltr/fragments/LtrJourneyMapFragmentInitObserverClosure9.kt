package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse

/**
 * A free swap was granted: photos of the vehicle being dropped may be needed for the request, so
 * the photo check runs (it opens the photo screen or goes ahead). A swap only requested waits.
 */
internal class LtrJourneyMapFragmentInitObserverClosure9(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.updateSwapState(true)
        val response = data as? RequestPaymentCompletedResponse ?: return
        fragment.paymentRequestId = response.requestId
        val bikeName = fragment.leaseStatus?.reservationDetailsModel?.bikeName ?: fragment.viewModel.bikeName ?: ""
        fragment.requestVehiclePhoto(response.requestId, "BIKE_DROP", bikeName)
    }
}
