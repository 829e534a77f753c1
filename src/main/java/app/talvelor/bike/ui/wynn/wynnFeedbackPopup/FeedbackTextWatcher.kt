/*
 * After each edit, copies the feedback box's text onto the sheet. The before-change and on-change
 * callbacks do nothing.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.text.Editable
import android.text.TextWatcher

class FeedbackTextWatcher(val sheet: WynnRequestCancelFeedbackBottomSheet) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The cancel button is enabled only once some feedback text is entered
        sheet.binding!!.btnCancelOrder.isEnabled = sheet.binding!!.etFeedback.text.toString().isNotEmpty()
        // The submit click handler reads feedbackText as the request description, so this copy
        // must stay current with every edit.
        sheet.feedbackText = sheet.binding!!.etFeedback.text.toString()
    }
}
