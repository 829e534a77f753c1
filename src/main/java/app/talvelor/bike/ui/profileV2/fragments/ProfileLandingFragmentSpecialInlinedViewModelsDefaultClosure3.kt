/*
 * Returns the view-model store of the lazily resolved owner; the first call forces that lazy owner
 * to be created.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileLandingFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
