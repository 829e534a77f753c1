package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.LtrBaseActivity

/**
 * Posted (500 ms after the map is ready) when the lease asks for the KYC screen: the KYC details
 * are read again, and the activity's KYC observer shows the nudge that leads there.
 */
class LtrJourneyMapFragmentInitObserverInlinedRunnableClosure(
    private val fragment: LtrJourneyMapFragment
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val activity = fragment.activity as? LtrBaseActivity ?: return
        val latLng = LocationHelper.getInstance().latLng
        activity.userKycViewModel.value.getUserKycDetails(latLng.latitude, latLng.longitude)
    }
}
