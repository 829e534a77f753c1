/*
 * Text watcher that takes the edited text as the name, pairs it with the current email field text
 * and passes both to ProfileFormFragment.updateChangeFlags after every edit.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher

class ProfileFormFragmentSetClickListenersClosure5(val fragment: ProfileFormFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        val nameText = s.toString()

        // A null email text becomes an empty string.
        val emailText = fragment.binding.emailInput.text?.toString() ?: ""

        ProfileFormFragment.updateChangeFlags(fragment, nameText, emailText)
    }
}
