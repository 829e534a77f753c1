/*
 * Returns the ViewModelStore of the lazily resolved owner, which is created on first access and
 * reused afterwards.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
