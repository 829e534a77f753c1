/*
 * Forwards every call to the given producer without caching, so each call gets whatever owner the
 * producer returns then.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.ViewModelStoreOwner

class TestRideFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
