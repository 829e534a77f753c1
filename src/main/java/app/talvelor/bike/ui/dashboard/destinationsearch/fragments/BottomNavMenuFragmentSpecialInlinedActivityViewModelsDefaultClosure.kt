/*
 * Supplies the hosting activity's ViewModelStore, so view models created through it live in the
 * activity's store and are shared with it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class BottomNavMenuFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
