/*
 * Reads the ViewModelStore from the lazily held owner; the first call initializes the delegate,
 * and later calls reuse that owner.
 */
package app.talvelor.bike.ui.rideCharges

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RideChargesFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
