/*
 * Holds the journey map fragment and an EndRideNotAllowedDialogV2 as an EndRideNotAllowedCallback,
 * overriding none of its methods.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.dialogs.endRideConfirm.EndRideNotAllowedDialogV2
import app.talvelor.bike.interfaces.EndRideNotAllowedCallback

class LtrJourneyMapFragmentAlertUserAboutRideNotEndClosure1x2(
    val fragment: LtrJourneyMapFragment,
    val dialog: EndRideNotAllowedDialogV2
) : EndRideNotAllowedCallback {
}
