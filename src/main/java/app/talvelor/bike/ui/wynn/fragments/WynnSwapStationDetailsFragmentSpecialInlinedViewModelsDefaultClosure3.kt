/*
 * Store producer; the first invoke resolves ownerDelegate, and later calls reuse that owner's
 * viewModelStore.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
