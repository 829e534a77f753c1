package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for an activity-scoped ViewModel.
 */
class WynnMenuBottomSheetViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    // Uses the producer's extras if present, otherwise the activity's defaults.
    override fun invoke(): CreationExtras {
        // A null producer or a producer returning null both fall back to the activity's extras.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
