/*
 * Returns the ViewModelStore of the lazily held owner; reading the lazy value here resolves the
 * owner if nothing has done so yet.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TestRideFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
