/*
 * Supplies the ViewModelStore of the fragment's host activity, so ViewModels obtained through it
 * are shared with that activity and outlive the fragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EndSubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
