/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>
) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
