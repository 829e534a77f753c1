/*
 * Click handler that logs the bike-details card tap, with range and bike name built by
 * BikeDetailsEventParams from the fragment's view model.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.view.View
import app.talvelor.bike.util.KotlinUtility

internal class PreRideAcceptFragmentSetClickListenersClosure4(
    private val owner: PreRideAcceptFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val eventParams = KotlinUtility.buildJsonObject(BikeDetailsEventParams(owner))
        owner.trackEventWithParams("PR-TC_BIKE-DETAILS_CARD", eventParams)
    }
}
