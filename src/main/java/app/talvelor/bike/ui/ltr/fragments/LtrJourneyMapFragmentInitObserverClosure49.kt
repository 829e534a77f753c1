/*
 * Shows every non-null nudge alert through showNudgeAlert with false as the second argument and
 * ignores the action name.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

class LtrJourneyMapFragmentInitObserverClosure49(private val fragment: LtrJourneyMapFragment) : (Pair<String, LtrNudgeAlertResponse?>) -> Unit {
    
    override fun invoke(it: Pair<String, LtrNudgeAlertResponse?>) {
        if (it.second != null) {
            fragment.showNudgeAlert(it.second!!, false)
        }
    }
}
