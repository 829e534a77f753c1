/*
 * Watches the email field: any edit hides both verification labels, and the full name and new
 * email are then passed to the change check.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ProfileLandingFragmentSetOnClickListenersClosure11(
    val fragment: ProfileLandingFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Hidden on every keystroke, before afterTextChanged runs the change check.
        fragment.binding?.tvVerifyEmail?.visibility = View.GONE
        fragment.binding?.tvEmailVerified?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        // A missing binding gives an empty name.
        val primaryInfo = fragment.binding?.etFullName?.text?.toString().orEmpty()
        val secondaryInfo = s.toString()

        fragment.checkProfileChanges(primaryInfo, secondaryInfo)
    }
}
