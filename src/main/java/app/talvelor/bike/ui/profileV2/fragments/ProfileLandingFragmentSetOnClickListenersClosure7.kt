/*
 * Result callback for a resend-email request. An empty message counts as success and raises the
 * stored resend counter. Any other message is shown as a toast.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.util.LocalStorage
import com.moengage.core.internal.utils.CoreUtils

internal class ProfileLandingFragmentSetOnClickListenersClosure7(private val profileFragment: ProfileLandingFragment) : (String) -> Unit {

    override fun invoke(message: String) {

        if (message.isEmpty()) {
            val regPreferences =
                LocalStorage.getInstance(profileFragment.requireContext()).regPrefs
            val info = regPreferences.edit()
            // This reads, adds one and writes RESEND_EMAIL_COUNT, starting from 0 when the key is
            // unset. For example, a stored 2 becomes 3.
            info.putInt(
                "RESEND_EMAIL_COUNT",
                regPreferences.getInt(
                    "RESEND_EMAIL_COUNT",
                    0
                ) + 1
            )
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            info.apply()
        } else {
            CoreUtils.showToast(profileFragment.requireContext(), message)
        }
    }
}
