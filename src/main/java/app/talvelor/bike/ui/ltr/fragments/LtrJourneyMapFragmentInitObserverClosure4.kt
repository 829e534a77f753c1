/*
 * For each request id, asks the fragment for a vehicle photo labelled END_PLAN. It passes the
 * current lease's bike name, or an empty string when there is none.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants

internal class LtrJourneyMapFragmentInitObserverClosure4(private val fragment: LtrJourneyMapFragment) : (Long?) -> Unit {
    override fun invoke(requestId: Long?) {
        fragment.requestVehiclePhoto(
                requestId = requestId!!,
                label = AppConstants.VehiclePhotoRequestName.END_PLAN.name,
                bikeName = fragment.currentLease?.reservationDetailsModel?.bikeName ?: "",
        )
    }
}
