/*
 * Produces creation extras for an activity-scoped view model: a given producer's non-null result
 * wins, and otherwise the host activity's default extras are used.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LimitingLTRInfoBottomSheetSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
