/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. A result of any other
 * type makes the cast throw.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.ViewModelStoreOwner

class MyWynnFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
