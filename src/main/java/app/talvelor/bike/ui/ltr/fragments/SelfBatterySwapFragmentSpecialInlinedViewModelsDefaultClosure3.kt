/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call forces ownerDelegate,
 * and later calls reuse that same owner.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SelfBatterySwapFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
