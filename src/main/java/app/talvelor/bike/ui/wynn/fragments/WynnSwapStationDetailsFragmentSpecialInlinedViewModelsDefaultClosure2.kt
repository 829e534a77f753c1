/*
 * Forwards each call to ownerProducer with no caching, so each call gets a fresh result.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStoreOwner

class WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
