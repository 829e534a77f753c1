/*
 * Text watcher that takes the edited text as the email, pairs it with the current full-name field
 * text and passes both to ProfileFormFragment.updateChangeFlags after every edit.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher

class ProfileFormFragmentSetClickListenersClosure6(val fragment: ProfileFormFragment) : TextWatcher {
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

        // A null name text becomes an empty string.
        val nameText = fragment.binding.fullNameInput.text?.toString() ?: ""

        val emailText = s.toString()

        ProfileFormFragment.updateChangeFlags(fragment, nameText, emailText)
    }
}
