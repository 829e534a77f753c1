package app.talvelor.bike.ui.nps

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.nps.SubmitPopupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Takes the reply to the text feedback: a non-null one replaces the rating sheet with the submit
 * sheet (as NpsSubFeedbackBottomsheet does); null replies are skipped.
 */
internal class NpsFeedbackBottomsheetInitClickListenersClosure5x1x1x1x1x1x1(
    private val bottomsheet: NpsFeedbackBottomsheet
) : FlowCollector<SubmitPopupResponse?> {
    override suspend fun emit(value: SubmitPopupResponse?) {
        value?.let {
            withContext(Dispatchers.Main) {
                val fragment = NpsSubmitBottomsheet.newInstance(it, bottomsheet.popupType)
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                bottomsheet.dismiss()
                fragment.showNow(
                    bottomsheet.requireActivity().supportFragmentManager,
                    NpsSubmitBottomsheet::class.java.name
                )
            }
        }
    }
}
