/*
 * Singleton factory that builds a new RentalAlertAndNudgeBottomSheet, with no arguments, on each
 * call.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet

object LtrBaseActivityRentalAlertAndNudgeBottomSheetClosure2 : Function0<RentalAlertAndNudgeBottomSheet> {
    override fun invoke(): RentalAlertAndNudgeBottomSheet {
        return RentalAlertAndNudgeBottomSheet()
    }
}
