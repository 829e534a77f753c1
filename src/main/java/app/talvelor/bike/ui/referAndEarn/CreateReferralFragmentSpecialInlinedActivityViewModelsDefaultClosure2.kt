/*
 * Supplies creation extras for an activity-scoped view model, using the caller's producer unless
 * it is null or returns null, else the activity defaults.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreateReferralFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
