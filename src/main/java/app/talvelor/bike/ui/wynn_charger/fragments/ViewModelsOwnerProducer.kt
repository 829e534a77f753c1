/*
 * Forwards each call to the wrapped owner producer and returns whatever owner it yields.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    public override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
