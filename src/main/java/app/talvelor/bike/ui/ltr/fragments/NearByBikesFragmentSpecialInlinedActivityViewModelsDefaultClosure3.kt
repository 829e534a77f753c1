/*
 * Supplies the view model factory, taken from the hosting activity rather than from the fragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    internal val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // This throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
