/*
 * Click handler that logs the ride-charges tap, with range and bike name gathered by
 * ChargesEventParams from the fragment's view model.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.view.View
import app.talvelor.bike.util.KotlinUtility

internal class PreRideAcceptFragmentSetClickListenersClosure5(
    private val owner: PreRideAcceptFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val eventParams = KotlinUtility.buildJsonObject(ChargesEventParams(owner))
        owner.trackEventWithParams("PR-TC_RIDE-CHARGES_TXT", eventParams)
    }
}
