/*
 * Forwards every notify-me update to the sheet listener's onLimitReached and ignores the value; a
 * null listener throws.
 */
package app.talvelor.bike.ui.ltr.popups

import app.talvelor.bike.lease.models.LtrNotifyMeModel

internal class LimitingLTRInfoBottomSheetInitObserversClosure(
    private val sheet: LimitingLTRInfoBottomSheet

) : (LtrNotifyMeModel) -> Unit {
    override fun invoke(model: LtrNotifyMeModel) {
        sheet.listener!!.onLimitReached()
    }
}
