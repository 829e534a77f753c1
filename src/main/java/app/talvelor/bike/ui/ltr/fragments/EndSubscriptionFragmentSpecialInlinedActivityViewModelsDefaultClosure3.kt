/*
 * Returns the host activity's default ViewModel factory for creating activity-scoped ViewModels;
 * requireActivity throws if the fragment is not attached.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EndSubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
