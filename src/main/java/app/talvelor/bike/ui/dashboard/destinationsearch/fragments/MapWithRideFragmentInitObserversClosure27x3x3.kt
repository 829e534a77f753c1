/*
 * Click handler bound to one nudge response; a click on the view asks the fragment to show that
 * response's popupDetails.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse

internal class MapWithRideFragmentInitObserversClosure27x3x3(val fragment: MapWithRideFragment, val response: OozNudgesApiResponse) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showNudgePopup(response.popupDetails)
    }

}
