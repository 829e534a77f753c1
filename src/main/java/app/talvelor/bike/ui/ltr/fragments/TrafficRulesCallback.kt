/*
 * Listener attached to TrafficRulesDialogFragment that holds the dialog, the map fragment and the
 * bike number; its onEventTrigger ignores every event string.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.TrafficRulesListener
import app.talvelor.bike.ui.dialog.TrafficRulesDialogFragment

class TrafficRulesCallback(
    val trafficDialog: TrafficRulesDialogFragment,
    val fragment: LtrJourneyMapFragment,
    val bikeNumber: String
) : TrafficRulesListener {
    override fun onEventTrigger(event: String) {

    }
}
