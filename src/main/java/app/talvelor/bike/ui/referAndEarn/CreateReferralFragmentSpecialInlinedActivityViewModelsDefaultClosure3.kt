/*
 * Returns the host activity's default ViewModelProvider factory, which creates a view model only
 * when the store does not hold one.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CreateReferralFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
