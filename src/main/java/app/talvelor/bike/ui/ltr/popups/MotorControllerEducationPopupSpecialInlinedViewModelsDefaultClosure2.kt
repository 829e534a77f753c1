/*
 * Calls the given producer on every invocation and returns its ViewModelStoreOwner unchanged.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.lifecycle.ViewModelStoreOwner

class MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
