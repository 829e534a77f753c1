/*
 * Supplies view-model creation extras, taking the given producer's result when there is one and
 * otherwise the hosting activity's defaults.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RentalLandingFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity is reached only when the producer is null and throws if no activity is
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
