/*
 * Calls the given owner producer on every invocation and returns its result.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStoreOwner

class LtrJourneyMapFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
