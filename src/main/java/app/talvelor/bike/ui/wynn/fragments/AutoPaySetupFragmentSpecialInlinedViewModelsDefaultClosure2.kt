/*
 * Wraps an owner producer so the store owner is looked up only when this function is invoked.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStoreOwner

//Owner producer
class AutoPaySetupFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
