/*
 * Defers to the wrapped producer on every call, returning whatever owner it yields, with no
 * caching.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ProfileLandingFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
