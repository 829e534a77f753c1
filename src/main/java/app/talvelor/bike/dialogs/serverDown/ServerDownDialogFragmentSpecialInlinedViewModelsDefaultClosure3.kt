/*
 * Reads the view-model store of a lazily resolved owner, so the owner is only resolved when the
 * store is first needed.
 */
package app.talvelor.bike.dialogs.serverDown

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
