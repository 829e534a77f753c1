/*
 * Shows each received message as a toast; requireContext throws if the fragment is no longer
 * attached.
 */
package app.talvelor.bike.ui.profileV2.fragments

import com.moengage.core.internal.utils.CoreUtils

internal class ChangePasswordFragmentInitObserversClosure3(
    private val fragment: ChangePasswordFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        CoreUtils.showToast(fragment.requireContext(), message)
    }
}
