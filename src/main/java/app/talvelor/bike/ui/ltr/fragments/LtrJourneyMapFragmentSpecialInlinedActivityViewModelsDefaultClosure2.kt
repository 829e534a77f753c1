/*
 * Supplies creation extras for an activity-scoped view model: the producer's non-null result,
 * otherwise the host activity's default extras, which need the fragment to be attached.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LtrJourneyMapFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        extrasProducer?.invoke()?.let {
            return it
        }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
