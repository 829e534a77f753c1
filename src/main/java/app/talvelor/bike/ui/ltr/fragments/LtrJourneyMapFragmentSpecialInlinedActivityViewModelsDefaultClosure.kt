/*
 * Returns the host activity's view model store, so view models are shared at activity scope;
 * requireActivity throws if the fragment is detached.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LtrJourneyMapFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
