/*
 * Handles the submit action. It reads the stored user's phone number and country code and the
 * fragment's first password field, then calls setPassword. For each value the returned flow emits,
 * it shows a success toast and calls the fragment's callback.onLogout.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import app.talvelor.bike.util.LocalStorage

import com.moengage.core.internal.utils.CoreUtils

import kotlinx.coroutines.CoroutineScope

internal class AddPasswordFragmentSetClickListenersClosure1x1(
    private val fragment: AddPasswordFragment,
    private val localStorage: LocalStorage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val phone = localStorage.getUser().phone
        val countryCode = localStorage.getUser().phoneCountryCode
        val newPassword = fragment.binding.etPassword.text.toString()
        // null is passed as the third argument. collect suspends until the flow completes, so
        // several emissions repeat the toast and onLogout.
        viewModel.setPassword(phone, countryCode, null, newPassword).collect {
            CoreUtils.showToast(fragment.requireContext(), "Password changed successfully")
            fragment.callback.onLogout()
        }
    }
}
