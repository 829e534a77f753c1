/*
 * Click handler that only dismisses the sheet, closing it without submitting anything.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.view.View

class WynnRequestCancelFeedbackBottomSheetInitClickListenerClosure(private val sheet: WynnRequestCancelFeedbackBottomSheet) : (View) -> Unit  {
    override fun invoke(view: View) {
        sheet.dismiss()
    }
}
