package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse
import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * The out-of-zone answer: a rider outside the zone gets the out-of-zone marker at their position,
 * one back inside has it removed.
 */
internal class LtrJourneyMapFragmentInitObserverClosure15(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val nudges = data as? OozNudgesApiResponse ?: return
        val helper = fragment.mapHelper ?: return
        if (nudges.isUserOoz == true) {
            helper.showOozLocation(fragment.lifecycleScope, fragment.userLatLng ?: LocationHelper.getInstance().latLng)
        } else {
            helper.clearOozLocation(fragment.lifecycleScope)
        }
    }
}
