/*
 * Forwards to the given owner producer, calling it again on every invoke and returning its owner
 * unchanged.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStoreOwner

class EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
