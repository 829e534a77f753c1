/*
 * Requests health status for the current reservation and collects the resulting flow with
 * HealthStatusCollector. Missing reservation fields are sent as empty strings instead of skipping
 * the request.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlinx.coroutines.CoroutineScope

internal class OnRideWynnFragmentFetchHomePageCardsClosure(
    private val fragment: OnRideWynnFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.wynnViewModel.getHealthRequest(
            fragment.reservationDetails?.bike_name ?: "",
            fragment.reservationDetails?.reservationDetails?.saleOrderID ?: "",
            fragment.reservationDetails?.reservationDetails?.userID ?: "",
            fragment.reservationDetails?.reservationDetails?.reservationID ?: ""
        ).collect(HealthStatusCollector(fragment))
    }
}
