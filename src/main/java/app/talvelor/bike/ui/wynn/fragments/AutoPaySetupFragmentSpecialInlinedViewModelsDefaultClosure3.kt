/*
 * Returns the view model store of the lazily held owner, resolving that owner on the first call.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

//ViewModel Store
class AutoPaySetupFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
