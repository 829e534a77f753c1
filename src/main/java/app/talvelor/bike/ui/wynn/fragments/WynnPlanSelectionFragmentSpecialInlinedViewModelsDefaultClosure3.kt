/*
 * Reaches the view-model store of an owner that is resolved lazily.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WynnPlanSelectionFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Reading value first forces the lazy owner to resolve.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
