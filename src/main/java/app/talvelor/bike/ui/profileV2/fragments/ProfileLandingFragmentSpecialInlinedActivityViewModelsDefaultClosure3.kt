/*
 * Supplies the hosting activity's default ViewModelProvider.Factory.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileLandingFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
