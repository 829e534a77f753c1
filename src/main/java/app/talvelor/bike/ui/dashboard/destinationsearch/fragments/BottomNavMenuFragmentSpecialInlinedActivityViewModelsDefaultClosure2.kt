/*
 * Produces creation extras for an activity-scoped view model: the producer's result when it exists
 * and returns non-null, otherwise the host activity's defaults.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class BottomNavMenuFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is detached when this runs.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
