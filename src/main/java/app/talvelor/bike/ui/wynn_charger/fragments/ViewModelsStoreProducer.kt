/*
 * Yields the view model store of the owner, which is resolved through the lazy on first use and
 * reused afterwards.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    public override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
