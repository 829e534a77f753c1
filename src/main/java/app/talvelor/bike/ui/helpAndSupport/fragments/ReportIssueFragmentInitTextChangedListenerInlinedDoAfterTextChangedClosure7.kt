/*
 * Unlike the other watchers it moves focus nowhere. Each edit only re-runs the completeness check,
 * which enables submit and updates the categories from et1 when the number is complete and hides
 * the sections otherwise.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.text.Editable
import android.text.TextWatcher

class ReportIssueFragmentInitTextChangedListenerInlinedDoAfterTextChangedClosure7(private val fragment: ReportIssueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (fragment.isBikeNumberComplete()) {
            fragment.updateCategoryLayouts(fragment.binding.et1.text.toString())
            fragment.binding.btnSubmit.let { it.isEnabled = true }
        } else {
            // The submit button is not disabled on this path, only the sections are hidden.
            fragment.hideAllSections()
        }
    }

}
