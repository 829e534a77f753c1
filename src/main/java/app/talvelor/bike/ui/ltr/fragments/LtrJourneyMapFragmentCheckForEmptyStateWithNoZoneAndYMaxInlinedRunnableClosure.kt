/*
 * Runnable that shows the 'No Batteries or Vehicle nearby' nudge with a 'Got it' button on the
 * journey map fragment; the isAdded check makes it do nothing if it runs after the fragment is
 * detached.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

class LtrJourneyMapFragmentCheckForEmptyStateWithNoZoneAndYMaxInlinedRunnableClosure(val fragment: LtrJourneyMapFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            val nudge = LtrNudgeAlertResponse(
                false, "", false,
                "Uh-oh! No Batteries or Vehicle nearby", "", "", null, "", "", "", "", "", "", false, "Got it", "",
                "", "", true, false, "", false, "", "", "", null, null
            )
            fragment.showNudgeAlert(nudge, false)
        }
    }
}
