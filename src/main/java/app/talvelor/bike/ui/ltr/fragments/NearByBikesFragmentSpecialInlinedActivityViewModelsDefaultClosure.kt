/*
 * Supplies the hosting activity's ViewModelStore, so view models come from the activity's store.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    internal val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
