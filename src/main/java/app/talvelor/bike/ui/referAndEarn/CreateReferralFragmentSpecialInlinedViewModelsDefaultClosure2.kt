/*
 * Forwards to the given owner producer on each call and returns its owner unchanged, without
 * caching.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.lifecycle.ViewModelStoreOwner

class CreateReferralFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
