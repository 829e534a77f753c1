/*
 * Carries out feedback submission as a suspend function of a CoroutineScope bound to one
 * NpsSubFeedbackBottomsheet. It reads that sheet's userFeedbackId, feedbackText and
 * selectedFeedbacks, and it writes the sheet's submitResponse.
 */
package app.talvelor.bike.ui.nps

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the feedback and, once a response arrives, replaces this sheet with the submit sheet
class NpsSubFeedbackBottomsheetInitclicklistnerClosure2x1(
    private val bottomsheet: NpsSubFeedbackBottomsheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bottomsheet.viewModel.sendingUserFeedback(
            bottomsheet.userFeedbackId,
            bottomsheet.feedbackText ?: "",
            bottomsheet.selectedFeedbacks
        ).collect {
            // Null emissions are skipped, and each non-null emission opens another submit sheet.
            it?.let {
                bottomsheet.submitResponse = it
                // The dialog calls run on the main dispatcher because the flow may emit on another
                // thread.
                withContext(Dispatchers.Main) {
                    val fragment =
                        NpsSubmitBottomsheet.newInstance(bottomsheet.submitResponse, bottomsheet.popupType)
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    // This sheet is dismissed first, then showNow commits the new sheet at once
                    // under its class name.
                    bottomsheet.dismiss()
                    fragment.showNow(
                        bottomsheet.requireActivity().supportFragmentManager,
                        NpsSubmitBottomsheet::class.java.name
                    )
                }
            }
        }
    }
}
