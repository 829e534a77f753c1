/*
 * Keeps the bottom sheet's feedbackText in step with the feedback field after each edit.
 */
package app.talvelor.bike.ui.nps

import android.text.Editable
import android.text.TextWatcher

class NpsFeedbackBottomsheetOnRatingClickListenerInlinedAddTextChangedListenerDefaultClosure(private val bottomsheet: NpsFeedbackBottomsheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Reads the field's whole current text through the binding rather than using the passed
        // editable.
        bottomsheet.feedbackText = bottomsheet.binding.feedbackEditText.text.toString()
    }
}
