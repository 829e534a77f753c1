/*
 * Calls the given owner producer on each invocation and returns whatever owner it yields, without
 * caching it.
 */
package app.talvelor.bike.ui.rideCharges

import androidx.lifecycle.ViewModelStoreOwner

class RideChargesFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
