/*
 * Shared click listener for the reasons sheet; the variant passed in picks the action, and any
 * variant other than 0 or 1 does nothing.
 */
package app.talvelor.bike.ui.nps

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reasons sheet's buttons: 0 closes the sheet, 1 sends the feedback
 * (NpsSubFeedbackBottomsheetInitclicklistnerClosure2x1).
 */
class ButtonClickListener(
    private val bottomsheet: NpsSubFeedbackBottomsheet,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> bottomsheet.dismiss()
            // Sending runs on the IO dispatcher in the sheet's lifecycleScope, so it is cancelled
            // if the sheet is destroyed.
            1 -> bottomsheet.lifecycleScope.launch(
                Dispatchers.IO,
                block = NpsSubFeedbackBottomsheetInitclicklistnerClosure2x1(bottomsheet)
            )
        }
    }
}
