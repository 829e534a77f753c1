/*
 * Builds a bill estimate request from the current location's latitude and longitude plus the
 * chosen bike category, group, day count and the two click flags, then passes it to the fragment's
 * view model to fetch. It runs as a suspend function on a coroutine scope but never uses the
 * scope.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.requestObjects.LtrBillEstimateRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

internal class LtrBookingFragmentCheckForOffersClosure(
    private val bikeCategory: Int,
    private val bikeGroup: Int,
    private val selectedDays: Int,
    private val recommendedClicked: Boolean,
    private val isManualClick: Boolean,
    private val fragment: LtrBookingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ltrBillEstimate = LtrBillEstimateRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            bikeCategory,
            bikeGroup,
            selectedDays,
            recommendedClicked,
            isManualClick
        )
        fragment.viewModel().fetchBillEstimate(ltrBillEstimate)
    }
}
