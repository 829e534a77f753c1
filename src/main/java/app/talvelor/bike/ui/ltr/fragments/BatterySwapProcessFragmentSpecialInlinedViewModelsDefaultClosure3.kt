/*
 * Returns the view model store of the lazily resolved owner. Reading ownerDelegate.value resolves
 * the owner on the first call.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BatterySwapProcessFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate:Lazy<ViewModelStoreOwner>):()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
