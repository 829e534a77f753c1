/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OnRideWynnFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
