/*
 * Supplies the ViewModelStore of an owner that is resolved lazily.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

    private fun ownerProducer(): ViewModelStoreOwner {
        // The owner is resolved on first access and reused afterwards, so resolution waits until
        // invoke is first called.
        return ownerDelegate.value
    }
}
