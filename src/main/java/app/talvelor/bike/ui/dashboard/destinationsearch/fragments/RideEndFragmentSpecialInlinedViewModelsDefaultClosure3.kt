/*
 * Returns the view model store of the lazily resolved owner, so the owner is only created on first
 * call.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// helper class to get the viewmodel store
class RideEndFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
