/*
 * Submit-button click handler that logs an analytics event and checks that the full name is
 * non-empty. Only if it is does it check that the email passes Validator. A failed check shows a
 * toast, and submitProfileDetails is launched only when both checks pass.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.Validator
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.launch

internal class ProfileFormFragmentSetClickListenersClosure3(private val fragment: ProfileFormFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        YuluConsumerApplication.getInstance().logEvent("EPS_SUBMIT_CTA-BTN")

        var isValid = true

        val name = fragment.binding.fullNameInput.text?.toString()

        if (name.isNullOrEmpty()) {

            CoreUtils.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.txt_full_name_can_not_be_empty)
            )

            isValid = false

        } else {

            // The email is read and checked only when the name passed, so each click shows at most
            // one toast.
            val email = fragment.binding.emailInput.text?.toString()

            if (!Validator.isValidEmail(email)) {
                CoreUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.txt_enter_valid_email)
                )
                isValid = false
            }
        }

        if (isValid == false) return

        // submitProfileDetails still applies its own company check before posting anything.
        fragment.lifecycleScope.launch { submitProfileDetails(fragment) }
    }
}
