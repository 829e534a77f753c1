/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; a null or differently
 * typed result throws.
 */
package app.talvelor.bike.dialogs.serverDown

import androidx.lifecycle.ViewModelStoreOwner

class ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
