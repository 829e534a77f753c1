/*
 * Handles the cancel result message. A non-empty message is shown as a short toast, then the
 * hosting activity is finished.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.widget.Toast

class WynnRequestCancelFeedbackBottomSheetInitObserverClosure3(private val sheet: WynnRequestCancelFeedbackBottomSheet) : (String?) ->Unit{
    override fun invoke(result: String?) {
        if (result!=null && result.isNotEmpty()) Toast.makeText(sheet.requireContext(),result, Toast.LENGTH_SHORT).show()
        // This also runs for a null or empty result, so the activity closes in every case.
        sheet.requireActivity().finish()
    }
}
