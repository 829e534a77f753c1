/*
 * A TextWatcher where typing one character moves focus to et2. After every edit it re-runs the
 * fragment's completeness check, which either refreshes the categories and enables submit or hides
 * all sections.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.text.Editable
import android.text.TextWatcher

class ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure(private val fragment: ReportIssueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length == 1) {
            fragment.binding.et2.requestFocus()
        }
        if (fragment.isBikeNumberComplete()) {
            // The categories always come from et1's text, whichever field changed.
            fragment.updateCategoryLayouts(fragment.binding.et1.text.toString())
            fragment.binding.btnSubmit.let { it.isEnabled = true }
        } else {
            fragment.hideAllSections()
        }
    }

}
