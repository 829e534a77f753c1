/*
 * Reads the ViewModelStore from a lazily resolved owner; the first invoke forces the Lazy, and
 * later calls reuse that same owner.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
