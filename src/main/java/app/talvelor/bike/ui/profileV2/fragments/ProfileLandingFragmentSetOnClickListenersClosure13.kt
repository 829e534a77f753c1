/*
 * Handles the submit tap: it logs the tap, checks the name and then the email, and only when both
 * pass starts the profile submission in the fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.Validator
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.launch

internal class ProfileLandingFragmentSetOnClickListenersClosure13(private val fragment: ProfileLandingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("PROFILE-HS_SUBMIT_CTA-BTN")
        val name = fragment.binding?.etFullName?.text?.toString()

        // A missing binding gives null here, which also counts as empty. The name is checked
        // first, so each tap shows at most one toast.
        if (name.isNullOrEmpty()) {
            CoreUtils.showToast(fragment.requireContext(), fragment.getString(R.string.txt_full_name_can_not_be_empty))
            return
        }

        val email = fragment.binding?.etEmail?.text?.toString()

        // Whether the email format is valid is decided by Validator.
        if (!Validator.isValidEmail(email)) {
            CoreUtils.showToast(fragment.requireContext(), fragment.getString(R.string.txt_enter_valid_email))
            return
        }

        fragment.lifecycleScope.launch(
            block = ProfileLandingFragmentSubmitProfileDetailsClosure(fragment)
        )
    }
}
