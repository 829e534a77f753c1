/*
 * Forwards each call to the wrapped owner producer, so the owner is resolved on every invocation
 * and is never cached here.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStoreOwner

class BatterySwapProcessFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer:()->ViewModelStoreOwner):()->ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
