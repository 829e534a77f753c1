/*
 * A one-character entry moves focus to et7. After each edit the completeness check either updates
 * the categories and enables submit, or hides all sections.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.text.Editable
import android.text.TextWatcher

class ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure6(private val fragment: ReportIssueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length == 1) {
            fragment.binding.et7.requestFocus()
        }
        if (fragment.isBikeNumberComplete()) {
            // The categories use et1's text, whichever field triggered this.
            fragment.updateCategoryLayouts(fragment.binding.et1.text.toString())
            fragment.binding.btnSubmit.let { it.isEnabled = true }
        } else {
            fragment.hideAllSections()
        }
    }

}
