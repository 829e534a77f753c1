package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants

/**
 * The request id must be non-null, and a missing bike name is sent as an empty string.
 */
internal class LtrJourneyMapFragmentInitObserverClosure4(private val f: LtrJourneyMapFragment) : (Long?) -> Unit {
    override fun invoke(requestId: Long?) {
        f.requestVehiclePhoto(
                requestId = requestId!!,
                label = AppConstants.VehiclePhotoRequestName.END_PLAN.name,
                bikeName = f.currentLease?.reservationDetailsModel?.bikeName ?: "",
        )
    }
}
