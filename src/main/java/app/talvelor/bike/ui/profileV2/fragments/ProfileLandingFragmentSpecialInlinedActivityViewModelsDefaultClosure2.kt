/*
 * Supplies CreationExtras for activity-scoped view models: the caller's extras when available,
 * otherwise the hosting activity's defaults.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileLandingFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null extrasProducer, or one that returns null, both fall back to the activity's
        // default extras.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
