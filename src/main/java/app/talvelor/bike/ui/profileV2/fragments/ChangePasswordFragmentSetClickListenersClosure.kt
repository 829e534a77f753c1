/*
 * Save-button click handler: logs an analytics event, then asks the view model to change the
 * password. It passes the stored user's phone and country code, the current-password text, and the
 * confirm-password text as the new password. When the flow emits true, it shows a success toast
 * and calls callback.onLogout.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.LocalStorage
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.launch

internal class ChangePasswordFragmentSetClickListenersClosure(
    private val fragment: ChangePasswordFragment,
    private val localStorage: LocalStorage
) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("CHNG-PASS-POPUP_SAVE_CTA-BTN")

        // Launched in lifecycleScope so collection stops when the fragment's lifecycle is
        // destroyed; false emissions do nothing.
        fragment.lifecycleScope.launch {
            fragment.viewModel.setPassword(
                phoneNumber = localStorage.user.phone,
                phoneCountryCode = localStorage.user.phoneCountryCode,
                oldPassword = fragment.binding!!.etCurrentPassword.text.toString(),
                newPassword = fragment.binding!!.etConfirmPassword.text.toString()
            ).collect { passwordChanged ->
                if (passwordChanged) {
                    CoreUtils.showToast(fragment.requireContext(), "Password changed successfully")
                    fragment.callback!!.onLogout()
                }
            }
        }
    }
}
