/*
 * Text watcher that re-validates passwords after each edit; only the after-change callback does
 * any work.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.text.Editable
import android.text.TextWatcher

class ChangePasswordFragmentInitObserversClosure9(
    private val fragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Skips empty text and edits made while isNewPasswordFocused is false, then validates the
        // text against tilCurrentPassword.
        if (s.toString().isNotEmpty() && fragment.isNewPasswordFocused) {
            fragment.validatePasswords(fragment.binding!!.tilCurrentPassword, s.toString())
        }
    }
}
