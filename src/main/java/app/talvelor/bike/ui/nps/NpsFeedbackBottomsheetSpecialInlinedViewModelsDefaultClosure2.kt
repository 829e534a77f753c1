/*
 * Forwards each call to the given producer, so the store owner is resolved only when invoked.
 */
package app.talvelor.bike.ui.nps

import androidx.lifecycle.ViewModelStoreOwner

class NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
