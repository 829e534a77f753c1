/*
 * Forwards each call to ownerProducer without caching, so every invocation repeats the owner
 * lookup.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SelfBatterySwapFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
