/*
 * Supplies creation extras for a view model.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null producer result wins. If the producer is null or returns null, the activity's
        // default extras are used instead.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
