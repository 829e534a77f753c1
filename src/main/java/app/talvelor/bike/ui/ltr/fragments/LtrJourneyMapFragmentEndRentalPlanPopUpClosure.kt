/*
 * Implements the plan-end dialog's callback interface while holding a fragment and a dialog, and
 * declares no members of its own.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.LmEndPlanDialogInterface
import app.talvelor.bike.ui.dialog.LmPlanEndDialog

class LtrJourneyMapFragmentEndRentalPlanPopUpClosure(
    val fragment: LtrJourneyMapFragment,
    val dialog: LmPlanEndDialog
) : LmEndPlanDialogInterface {
}
