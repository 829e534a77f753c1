/*
 * Returns the owner's ViewModelStore. The Lazy produces the owner on the first invoke and reuses
 * it for every later call.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OnRideWynnFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate: Lazy<Any>) : Function0<ViewModelStore> {
    private val ownerDelegate by ownerDelegate

    override fun invoke(): ViewModelStore {
        return (ownerDelegate as ViewModelStoreOwner).viewModelStore
    }

}
