/*
 * Watches a profile text field and, after each change, passes its new text together with the
 * current email text so the fragment can check for changes.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher

class ProfileLandingFragmentSetOnClickListenersClosure10(
    val fragment: ProfileLandingFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NO OP
    }

    override fun afterTextChanged(s: Editable?) {
        val primaryInfo = s.toString()
        // A missing binding gives empty email text.
        val secondaryInfo = fragment.binding?.etEmail?.text?.toString().orEmpty()

        fragment.checkProfileChanges(primaryInfo, secondaryInfo)
    }
}
